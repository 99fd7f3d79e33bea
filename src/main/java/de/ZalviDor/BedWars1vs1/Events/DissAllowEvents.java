/*
 * Restricts player actions outside a running round. In GameState.Lobby and GameState.Ending it
 * cancels placing, dropping, picking up and player damage for anyone not in CMD_build.edit, and
 * freezes hunger for everyone; interactions are blocked only in the lobby. In the lobby the bed
 * item opens the team selection, where clicks move the player between GameManager.blau and
 * GameManager.rot. A team already holding one player refuses further joins. Villagers take no
 * damage in any state.
 */
package de.ZalviDor.BedWars1vs1.Events;

import de.ZalviDor.BedWars1vs1.Commands.CMD_build;
import de.ZalviDor.BedWars1vs1.GameStates.GameState;
import de.ZalviDor.BedWars1vs1.Main.Main;
import de.ZalviDor.BedWars1vs1.Methods.Data;
import de.ZalviDor.BedWars1vs1.Methods.GameManager;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class DissAllowEvents implements Listener
{
	@EventHandler
	public void on(PlayerInteractEvent e)
	{
		try
		{
			Player p = e.getPlayer();
			if(Main.gs == GameState.Lobby)
			{
				if(!CMD_build.edit.contains(p))
				{
					e.setCancelled(true);
				}
				// The bed check runs even for editors, so right-clicking with the bed calls
				// Data.setteamchangeinventory instead of using the item.
				if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				{
					// With an empty hand getItem() returns null, so this lookup throws and the
					// catch below ends the handler, with the lobby cancel above already applied.
					if(e.getItem().getType().equals(Material.BED))
					{
						e.setCancelled(true);
						Data.setteamchangeinventory(p);
					}
				}
			}
		} catch(NullPointerException ex)
		{
			return;
		}
	}
	
	@EventHandler
	public void on(InventoryClickEvent e)
	{
		Player p = (Player)e.getWhoClicked();
		// Clicks that yield no current item are ignored before the lobby cancel, in every state.
		if(e.getInventory().getContents() == null)
		{
			return;
		}
		if(e.getCurrentItem() == null)
		{
			return;
		}
		if(Main.gs == GameState.Lobby)
		{
			if(!CMD_build.edit.contains(p))
			{
				e.setCancelled(true);
			}
			// The title and item names are matched case-insensitively, colour codes included.
			if(e.getClickedInventory().getName().equalsIgnoreCase("§7« §3§lTeamauswahl §7»"))
			{
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Team-Blau"))
				{
					// A team counts as full at exactly one player. If blau holds the other player,
					// clicking Team-Blau only refreshes the inventory and reports the team full;
					// if it holds this player, he is told he is already in it.
					if(GameManager.blau.size() == 1)
					{
						Data.setteamchangeinventory(p);
						if(GameManager.blau.contains(p))
						{
							p.sendMessage(Data.prefix + "Du bist bereits in dem Team!");
						} else
						{
							p.sendMessage(Data.prefix + "Das Team ist bereits voll!");
						}
					} else
					{
						// A player in rot switches sides; one in neither team just joins.
						if(GameManager.rot.contains(p))
						{
							GameManager.rot.remove(p);
							GameManager.blau.add(p);
							Data.setteamchangeinventory(p);
							p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
						} else
						{
							GameManager.blau.add(p);
							Data.setteamchangeinventory(p);
							p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
						}
					}
				}
				// The same rules apply to Team-Rot, with the teams swapped.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cTeam-Rot"))
				{
					if(GameManager.rot.size() == 1)
					{
						Data.setteamchangeinventory(p);
						if(GameManager.rot.contains(p))
						{
							p.sendMessage(Data.prefix + "Du bist bereits in dem Team!");
						} else
						{
							p.sendMessage(Data.prefix + "Das Team ist bereits voll!");
						}
					} else
					{
						if(GameManager.blau.contains(p))
						{
							GameManager.blau.remove(p);
							GameManager.rot.add(p);
							Data.setteamchangeinventory(p);
							p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
						} else
						{
							GameManager.rot.add(p);
							Data.setteamchangeinventory(p);
							p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
						}
					}
				}
			}
		} else if(Main.gs == GameState.Ending)
		{
			// During Ending every inventory click is cancelled, editors included; during Ingame
			// none are.
			e.setCancelled(true);
		}
	}
	
	@EventHandler
    public void on(org.bukkit.event.block.BlockPlaceEvent e)
    {
            // During Ingame nothing is cancelled here, and BlockPlaceEvent records the placed
            // block instead.
            if(Main.gs == GameState.Lobby || Main.gs == GameState.Ending)
            {
            	if(!CMD_build.edit.contains(e.getPlayer()))
            	{
            		e.setCancelled(true);
            	}   
            }
    }

    @EventHandler
    public void on(PlayerDropItemEvent e)
    {
            if(Main.gs == GameState.Lobby || Main.gs == GameState.Ending)
            {
            	if(!CMD_build.edit.contains(e.getPlayer()))
            	{
            		e.setCancelled(true);
            	}  
            }
    }

    @EventHandler
    public void on(PlayerPickupItemEvent e)
    {
            if(Main.gs == GameState.Lobby || Main.gs == GameState.Ending)
            {
            	if(!CMD_build.edit.contains(e.getPlayer()))
            	{
            		e.setCancelled(true);
            	}  
            }
    }

    @EventHandler
    public void on(EntityDamageEvent e)
    {
            if(e.getEntity() instanceof Player)
            {
                    Player p = (Player) e.getEntity();

                    if(Main.gs == GameState.Lobby || Main.gs == GameState.Ending)
                    {
                    	if(!CMD_build.edit.contains(p))
                    	{
                    		e.setCancelled(true);
                    	}  
                    }
            }
        	// Villagers are protected in every state, separately from the player check above.
        	if(e.getEntity() instanceof Villager)
        	{
        		e.setCancelled(true);
        	}
    }

    @EventHandler
    public void on(FoodLevelChangeEvent e)
    {
            if(Main.gs == GameState.Lobby || Main.gs == GameState.Ending)
            {
                    // Hunger is frozen for everyone in these states, editors included.
                    e.setCancelled(true);
            }
    }
}
