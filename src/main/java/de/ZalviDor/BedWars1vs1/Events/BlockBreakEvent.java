/*
 * Handles block breaks in three modes, checked in order. A player in one of CMD_setloc's four bed
 * lists who breaks a bed leaves that bed standing and leaves that list. The bed's location goes to
 * Data.addLocation under a Beds key, the same key Data.getLocation reads back during a round.
 * Players in CMD_build.edit break freely outside GameState.Ingame. Otherwise only players in
 * GameManager.playing act during Ingame: they may break blocks recorded by BlockPlaceEvent, or
 * destroy the other team's bed, whose two halves are then set to air together.
 */
package de.ZalviDor.BedWars1vs1.Events;

import de.ZalviDor.BedWars1vs1.Commands.CMD_build;
import de.ZalviDor.BedWars1vs1.Commands.CMD_setloc;
import de.ZalviDor.BedWars1vs1.GameStates.GameState;
import de.ZalviDor.BedWars1vs1.Main.Main;
import de.ZalviDor.BedWars1vs1.Methods.Data;
import de.ZalviDor.BedWars1vs1.Methods.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class BlockBreakEvent implements Listener
{
	@EventHandler
	public void onBlockBreakEvent(org.bukkit.event.block.BlockBreakEvent e)
	{
		Player p = e.getPlayer();
		
		// The blue lists are tested before the red ones. A setup player who breaks anything but a
		// bed falls through to the ordinary checks below.
		if(CMD_setloc.bedblau1.contains(p) || CMD_setloc.bedblau2.contains(p))
		{
			if(e.getBlock().getType().equals(Material.BED) || e.getBlock().getType().equals(Material.BED_BLOCK))
			{
				// Cancelling leaves the marked bed standing while its location is recorded.
				e.setCancelled(true);
				if(CMD_setloc.bedblau1.contains(p))
				{
					CMD_setloc.bedblau1.remove(p);
					Data.addLocation(e.getBlock().getLocation(), "Beds.Blau1");
					p.sendMessage(Data.prefix + "Du hast den Bedblock-1 gesetzt!");
					return;
				}
				else if(CMD_setloc.bedblau2.contains(p))
				{
					CMD_setloc.bedblau2.remove(p);
					Data.addLocation(e.getBlock().getLocation(), "Beds.Blau2");
					p.sendMessage(Data.prefix + "Du hast den Bedblock-2 gesetzt!");
					return;
				}
			} 
		}
		
		if(CMD_setloc.bedrot1.contains(p) || CMD_setloc.bedrot2.contains(p))
		{
			if(e.getBlock().getType().equals(Material.BED) || e.getBlock().getType().equals(Material.BED_BLOCK))
			{
				e.setCancelled(true);
				if(CMD_setloc.bedrot1.contains(p))
				{
					CMD_setloc.bedrot1.remove(p);
					Data.addLocation(e.getBlock().getLocation(), "Beds.Rot1");
					p.sendMessage(Data.prefix + "Du hast den Bedblock-1 gesetzt!");
					return;
				}
				else if(CMD_setloc.bedrot2.contains(p))
				{
					CMD_setloc.bedrot2.remove(p);
					Data.addLocation(e.getBlock().getLocation(), "Beds.Rot2");
					p.sendMessage(Data.prefix + "Du hast den Bedblock-2 gesetzt!");
					return;
				}
			} 
		}
		
		// Outside a round an editor (/build) may break blocks, as he may place them.
		if(CMD_build.edit.contains(p) && Main.gs != GameState.Ingame)
		{
			return;
		}
		
		if(GameManager.playing.contains(p))
		{
			if(Main.gs == GameState.Ingame)
			{
				// Only locations added by BlockPlaceEvent during Ingame may be broken: a block of
				// the prebuilt map is cancelled here, while one placed this round breaks normally.
				if(!BlockPlaceEvent.blocks.contains(e.getBlock().getLocation()))
				{
					e.setCancelled(true);
				}
				if(e.getBlock().getType().equals(Material.BED) || e.getBlock().getType().equals(Material.BED_BLOCK))
				{
					if(e.getBlock().getLocation().equals(Data.getLocation("Beds.Blau1")) || e.getBlock().getLocation().equals(Data.getLocation("Beds.Blau2")))
					{
						if(!GameManager.blau.contains(p))
						{
							// The break is cancelled and both stored halves are set to air
							// directly, so the whole bed goes even though only one half was hit.
							// GameManager.bedblau becomes false and every online player hears the
							// sound.
							e.setCancelled(true);
							GameManager.bedblau = false;
							Bukkit.broadcastMessage(Data.prefix + "Das Blaue Bett wurde von " + p.getDisplayName() + " zerstört!");
							Location loc1 = Data.getLocation("Beds.Blau1");
							Location loc2 = Data.getLocation("Beds.Blau2");
							loc1.getWorld().getBlockAt(loc1).setType(Material.AIR);
							loc2.getWorld().getBlockAt(loc2).setType(Material.AIR);
							for(Player all : Bukkit.getOnlinePlayers())
							{
								all.playSound(all.getLocation(), Sound.ENDERMAN_SCREAM, 1, 1);
							}
						} else
						{
							e.setCancelled(true);
							p.sendMessage(Data.prefix + "Du kannst dein eigenes Bett nicht abbauen!");
						}
					}
					// This is a separate if, not an else-if. A bed matching neither team's keys is
					// only subject to the placed-block check above.
					if(e.getBlock().getLocation().equals(Data.getLocation("Beds.Rot1")) || e.getBlock().getLocation().equals(Data.getLocation("Beds.Rot2")))
					{
						if(!GameManager.rot.contains(p))
						{
							GameManager.bedrot = false;
							Bukkit.broadcastMessage(Data.prefix + "Das Rote Bett wurde von " + p.getDisplayName() + " zerstört!");
							e.setCancelled(true);
							Location loc1 = Data.getLocation("Beds.Rot1");
							Location loc2 = Data.getLocation("Beds.Rot2");
							loc1.getWorld().getBlockAt(loc1).setType(Material.AIR);
							loc2.getWorld().getBlockAt(loc2).setType(Material.AIR);
							for(Player all : Bukkit.getOnlinePlayers())
							{
								all.playSound(all.getLocation(), Sound.ENDERMAN_SCREAM, 1, 1);
							}
						} else
						{
							e.setCancelled(true);
							p.sendMessage(Data.prefix + "Du kannst dein eigenes Bett nicht abbauen!");
						}
					}
				}
			} else
			{
				// Outside Ingame, players in GameManager.playing cannot break anything.
				e.setCancelled(true);
			}
		} else
		{
			// Anyone not in GameManager.playing who was not let through as an editor is blocked in
			// every state, including an editor during Ingame.
			e.setCancelled(true);
		}
	}

}
