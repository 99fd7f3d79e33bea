/*
 * Records the location of every block placed while Main.gs equals GameState.Ingame.
 */
package de.ZalviDor.BedWars1vs1.Events;

import de.ZalviDor.BedWars1vs1.GameStates.GameState;
import de.ZalviDor.BedWars1vs1.Main.Main;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class BlockPlaceEvent implements Listener
{
	/**
	 * BlockBreakEvent reads this list and lets players break only these locations during a round.
	 */
	public static ArrayList<Location> blocks = new ArrayList<Location>();
	
	@EventHandler
	public void on(org.bukkit.event.block.BlockPlaceEvent e)
	{
		if(Main.gs == GameState.Ingame)
		{
			blocks.add(e.getBlock().getLocation());
		}
	}

}
