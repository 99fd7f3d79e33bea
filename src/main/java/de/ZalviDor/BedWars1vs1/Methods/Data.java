/*
 * Holds shared helpers: arena locations kept in a YAML file, payment and delivery for shop
 * purchases, the team selection menu, and the end-of-round check. A purchase first tests funds and
 * a free slot, then takes the price with removeInventoryItems and adds the item; check reads
 * GameManager's player list and switches Main's phase to Ending.
 */
package de.ZalviDor.BedWars1vs1.Methods;

import de.ZalviDor.BedWars1vs1.GameStates.GameState;
import de.ZalviDor.BedWars1vs1.Main.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Data {
	public static String prefix = " §8| §3BedWars §7» §7";
	public static String noperm = prefix + "Dazu hast du keine Rechte.";
	/**
	 * Relative path, resolved against the server's working directory; the file is loaded once when
	 * the class is first used.
	 */
	public static File locfile = new File("plugins//BedWars1vs1//Locations//locs.yml");
	public static YamlConfiguration locs = YamlConfiguration.loadConfiguration(locfile);
	
	public static void addLocation(Location loc, String path) {
		locs.set(path, loc);
		// Saved right after every set so the file matches memory; a failed write is only printed
		// and the value stays in memory.
		try {
			locs.save(locfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static Location getLocation(String path) {
		// Returns null for an unknown path, and the cast throws if the path holds something other
		// than a Location.
		return (Location) locs.get(path);
	}
	
	public static Location createLocation(String world, double x, double y, double z) {
		return new Location(Bukkit.getWorld(world), x, y, z);
	}
	
	/**
	 * Takes amount items of the type across stacks in slot order and returns true if any matching
	 * stack was found, even when they held fewer than amount. Example with stacks of 3 and 5 and
	 * amount 6: the 3-stack gives -3, is cleared and leaves 3 to take; the 5-stack drops to 2 and
	 * the loop stops.
	 */
	public static boolean removeInventoryItems(PlayerInventory inv, Material type, int amount) {
        boolean removed = false;
        for (ItemStack item : inv.getContents()) {
            if (item != null && item.getType() == type) {
                removed = true;
                int newamount = item.getAmount() - amount;
                if (newamount > 0) {
                    item.setAmount(newamount);
                    break;
                } else {
                    // Earlier stacks of this type are cleared already, so the first equal stack is this one.
                    inv.setItem(inv.first(item), null);
                    amount = -newamount;
                    if (amount == 0) break;
                }
            }
        }
        return removed;
    }
	
	public static boolean hasSpace(PlayerInventory inv) {
		for(int i = 0; i < inv.getSize(); i++) {
			// An empty slot can be null or AIR, so both count as free.
			if(inv.getItem(i) == null || inv.getItem(i).getType() == Material.AIR) return true;
		}
		return false;
	}
	
	public static void buy(Player p, ItemStack item, Material mat, int amount, boolean issneaking) {
		PlayerInventory inv = p.getInventory();
		if(issneaking) {
			// Sneaking buys up to 32 times and stops at the first round the player cannot pay for or
			// has no empty slot for.
			for(int i = 0; i < 32; i++) {
				if(!inv.contains(mat, amount)) {
					p.sendMessage(prefix + "Du hast nicht genügend dafür!");
					break;
				} else if(!hasSpace(inv)) {
					p.sendMessage(prefix + "Dein Inventar ist voll!");
					break;
				} else {
					Data.removeInventoryItems(inv, mat, amount);
					inv.addItem(item);
					p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
				}
			}
		} else {
			// Space is checked before funds here, the reverse of the sneaking branch, so with a
			// full inventory and too little money only the full-inventory message appears.
			if(!hasSpace(inv)) {
				p.sendMessage(prefix + "Dein Inventar ist voll!");
			} else if(inv.contains(mat, amount)) {
				Data.removeInventoryItems(inv, mat, amount);
				inv.addItem(item);
				p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
			} else {
				p.sendMessage(prefix + "Du hast nicht genügend dafür!");
			}
		}
	}

	public static void setteamchangeinventory(Player p) {
		// A hopper view has five slots, so the wool at 1 and 3 sits between empty slots; damage
		// values 11 and 14 give blue and red wool, each listing its members as lore.
		Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, "§7« §3§lTeamauswahl §7»");
		p.openInventory(inv);
		if(GameManager.blau.size() != 0) {
			ArrayList<String> blauteam = new ArrayList<>();
			for(Player blau : GameManager.blau) {
				blauteam.add("§7» §9" + blau.getName());
			}
			inv.setItem(1, new ItemManager(Material.WOOL, (short) 11).setDisplayName("§9Team-Blau").addLoreAll(blauteam).build());
		} else {
			inv.setItem(1, new ItemManager(Material.WOOL, (short) 11).setDisplayName("§9Team-Blau").build());
		}
		if(GameManager.rot.size() != 0) {
			ArrayList<String> rotteam = new ArrayList<>();
			for(Player rot : GameManager.rot) {
				rotteam.add("§7» §c" + rot.getName());
			}
			inv.setItem(3, new ItemManager(Material.WOOL, (short) 14).setDisplayName("§cTeam-Rot").addLoreAll(rotteam).build());
		} else {
			inv.setItem(3, new ItemManager(Material.WOOL, (short) 14).setDisplayName("§cTeam-Rot").build());
		}
		p.updateInventory();
	}
	
	public static void check() {
		// With one player left in playing that player is named winner; with none, the phase still
		// becomes Ending but the loop below does nothing.
		if(GameManager.playing.size() < 2) {
			Main.gs = GameState.Ending;
			Main.getEndCountdown().start();
			// Runs at most once, since playing holds fewer than two players; inside, every online
			// player is made visible to everyone, sent to the lobby point and put in survival.
			for(Player p : GameManager.playing) {
				for(Player all : Bukkit.getOnlinePlayers()) {
					for(Player other : Bukkit.getOnlinePlayers()) {
						all.showPlayer(other);
					}
					all.teleport(getLocation("Locs.Lobby"));
					all.setGameMode(GameMode.SURVIVAL);
				}
				Bukkit.broadcastMessage(prefix + "Der Spieler " + p.getName() + " hat das Spiel gewonnen!");
			}
		}
	}

}
