/*
 * Cleans up after a leaving player and hides the default quit message. In the lobby he leaves
 * GameManager.playing and both teams, and the countdown stops when one player would remain. During
 * Ingame a player still in GameManager.playing is removed and Data.check is called. Spectators,
 * and anyone quitting in Ending, cause nothing further.
 */
package de.ZalviDor.BedWars1vs1.Events;

import de.ZalviDor.BedWars1vs1.GameStates.GameState;
import de.ZalviDor.BedWars1vs1.Main.Main;
import de.ZalviDor.BedWars1vs1.Methods.Data;
import de.ZalviDor.BedWars1vs1.Methods.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerQuitEvent implements Listener {
	@EventHandler
	public void onPlayerQuitEvent(org.bukkit.event.player.PlayerQuitEvent e) {
		e.setQuitMessage(null);
		Player p = e.getPlayer();
		if (Main.gs == GameState.Lobby) {
			// The leaving player leaves the list of players and his team.
			GameManager.playing.remove(p);
			GameManager.blau.remove(p);
			GameManager.rot.remove(p);
			// The quitting player still counts as online here, so 2 means only one stays.
			if (Bukkit.getOnlinePlayers().size() == 2) {
				Bukkit.broadcastMessage(Data.prefix + "Der Spieler " + p.getName() + " hat das Spiel Verlassen, der Countdown wurde gestoppt!");
				Main.getLobbyCountdown().stop();
			} else {
				Bukkit.broadcastMessage(Data.prefix + "Der Spieler " + p.getName() + " hat das Spiel Verlassen!");
			}
		} else if(Main.gs == GameState.Ingame)
		{
			if(GameManager.playing.contains(p))
			{
				GameManager.playing.remove(p);
				Bukkit.broadcastMessage(Data.prefix + "Der Spieler " + p.getName() + " hat das Spiel Verlassen!");
				// Called after the removal, so it sees the reduced GameManager.playing list.
				Data.check();
			}
		}
	}

}
