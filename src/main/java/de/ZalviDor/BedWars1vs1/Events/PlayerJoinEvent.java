/*
 * Controls who may enter and how they arrive. At login, a lobby with two players online admits
 * only holders of BedWars.PremiumJoin, who take a slot by kicking an online player without it.
 * Logins during GameState.Ending are refused. On join, inventory, armour, health and food are
 * reset. Outside the lobby the newcomer becomes a hidden spectator; in the lobby, once Locs.Lobby
 * is set, he is teleported there a tick later, given the team-selection bed, added to
 * GameManager.playing, and the lobby countdown is started.
 */
package de.ZalviDor.BedWars1vs1.Events;

import de.ZalviDor.BedWars1vs1.GameStates.GameState;
import de.ZalviDor.BedWars1vs1.Main.Main;
import de.ZalviDor.BedWars1vs1.Methods.Data;
import de.ZalviDor.BedWars1vs1.Methods.GameManager;
import de.ZalviDor.BedWars1vs1.Methods.ItemManager;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerJoinEvent implements Listener {
	@EventHandler
	public void onPlayerLoginEvent(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		if (Main.gs == GameState.Lobby) {
			// Exactly two online counts as full; any other count, in the lobby or during Ingame,
			// lets the login through.
			if (Bukkit.getOnlinePlayers().size() == 2) {
				if (!p.hasPermission("BedWars.PremiumJoin")) {
					e.disallow(PlayerLoginEvent.Result.KICK_FULL, "§cDie Runde ist voll, Kaufen einen höheren Rang um sie betreten zu können!");
					return;
				}
				// Premium players take the place of the first online player without the permission
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (!all.hasPermission("BedWars.PremiumJoin")) {
						// kick
						all.kickPlayer("§cDu wurdest von einem Spieler mit einem höheren Rang gekickt!");
						// allow
						e.allow();
						return;
					}
				}
				// Reached only when every online player holds the permission, so nobody can be
				// displaced.
				e.disallow(PlayerLoginEvent.Result.KICK_FULL, "§cEs wurde kein Spieler ohne Rang gefunden!");
			}
		} else if(Main.gs == GameState.Ending)
		{
			e.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, "§cDie Runde ist bereits am Ende!");
		}
	}

	@EventHandler
	public void onPlayerJoinEvent(org.bukkit.event.player.PlayerJoinEvent e) {
		e.setJoinMessage(null);
		final Player p = e.getPlayer();
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.setHealth(20.0);
		p.setFoodLevel(20);
		if (Main.gs != GameState.Lobby) {
			// Hides the newcomer from each player in the round, so they do not see the spectator.
			for (final Player playing : GameManager.playing) {
				playing.hidePlayer(p);
			}
			p.setGameMode(GameMode.SPECTATOR);
			p.sendMessage(Data.prefix + "Du schaust nun dem Spiel zu!");
			GameManager.spectator.add(p);
		} else {
			// Without a stored lobby location the player is neither teleported nor added to
			// GameManager.playing, and no countdown starts.
			if (Data.locs.get("Locs.Lobby") != null) {
				Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {
					@Override
					public void run() {
						p.teleport(Data.getLocation("Locs.Lobby"));
						p.teleport(Data.getLocation("Locs.Lobby"));
					}
				}, 1);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				Bukkit.broadcastMessage(Data.prefix + "Der Spieler §e" + p.getDisplayName() + " §7 hat das Spiel betreten!");
				p.getInventory().setArmorContents(null);
				p.getInventory().clear();
				p.getInventory().setItem(0, new ItemManager(Material.BED).setDisplayName("§3§lTeamauswahl").addLoreLine("§cWähle dein Team").build());
				GameManager.playing.add(p);
				Main.getLobbyCountdown().start();
			} else {
				p.sendMessage(Data.prefix + "wurde noch nicht eingestellt!");
			}
		}
	}
}
