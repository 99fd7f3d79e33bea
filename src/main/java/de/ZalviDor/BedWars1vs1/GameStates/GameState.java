package de.ZalviDor.BedWars1vs1.GameStates;

/**
 * Phases of a round; the shown code moves Lobby to Ending when fewer than two are playing.
 */
public enum GameState {
	Lobby,
	Ingame,
	Ending;
}
