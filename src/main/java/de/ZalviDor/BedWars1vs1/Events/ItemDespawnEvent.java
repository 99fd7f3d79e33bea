/*
 * Stops dropped items from despawning and fills the server-list entry from Main.gs: Lobby shows
 * "Lobby" with 2 slots, while Ingame and Ending show their labels with 10000.
 */
package de.ZalviDor.BedWars1vs1.Events;

import de.ZalviDor.BedWars1vs1.GameStates.GameState;
import de.ZalviDor.BedWars1vs1.Main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ItemDespawnEvent implements Listener
{
	@EventHandler
	public void onItemDespawnEvent(org.bukkit.event.entity.ItemDespawnEvent e)
	{
		e.setCancelled(true);
	}
	@EventHandler
	public void on(ServerListPingEvent e)
	{
		if(Main.gs == GameState.Lobby)
		{
			e.setMotd("Lobby");
			// The 2 matches the online count at which PlayerJoinEvent refuses ordinary logins.
			e.setMaxPlayers(2);
		}
		if(Main.gs == GameState.Ingame)
		{
			e.setMotd("InGame");
			e.setMaxPlayers(10000);
		}
		if(Main.gs == GameState.Ending)
		{
			e.setMotd("End");
			e.setMaxPlayers(10000);
		}
	}
}
