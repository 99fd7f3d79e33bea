package de.ZalviDor.BedWars1vs1.Events;

import de.ZalviDor.BedWars1vs1.GameStates.GameState;
import de.ZalviDor.BedWars1vs1.Main.Main;
import de.ZalviDor.BedWars1vs1.Methods.Data;
import de.ZalviDor.BedWars1vs1.Methods.GameManager;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

/**
 * Deaths in a round: with the bed of his team a player respawns at its spawn, without it he is out.
 */
public class PlayerDeathEvent implements Listener {
	@EventHandler
	public void onPlayerDeathEvent(org.bukkit.event.entity.PlayerDeathEvent e) {
		Player p = e.getEntity();
		if (Main.gs == GameState.Ingame && GameManager.playing.contains(p)) {
			if (p.getKiller() != null) {
				e.setDeathMessage(Data.prefix + "Der Spieler " + p.getName() + " wurde von " + p.getKiller().getName() + " getötet!");
			} else {
				e.setDeathMessage(Data.prefix + "Der Spieler " + p.getName() + " ist gestorben!");
			}
			if ((GameManager.isteamblau(p) && !GameManager.bedblau) || (GameManager.isteamrot(p) && !GameManager.bedrot)) {
				GameManager.playing.remove(p);
				GameManager.spectator.add(p);
				p.setGameMode(GameMode.SPECTATOR);
				p.sendMessage(Data.prefix + "Dein Bett ist zerstört, du bist ausgeschieden!");
				Data.check();
			}
		}
	}

	@EventHandler
	public void onPlayerRespawnEvent(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		// Only those still in the round respawn at their team's spawn; the others go to the lobby.
		if (Main.gs == GameState.Ingame && GameManager.playing.contains(p)) {
			if (GameManager.isteamblau(p)) {
				e.setRespawnLocation(Data.getLocation("Spawn.Blau"));
			} else if (GameManager.isteamrot(p)) {
				e.setRespawnLocation(Data.getLocation("Spawn.Rot"));
			}
		} else if (Data.getLocation("Locs.Lobby") != null) {
			e.setRespawnLocation(Data.getLocation("Locs.Lobby"));
		}
	}
}
