package de.ZalviDor.BedWars1vs1.GameStates;

/**
 * Phases of a round; Data.check moves Ingame to Ending when fewer than two are playing.
 */
public enum GameState {
	Lobby,
	Ingame,
	Ending;
}
