package de.ZalviDor.BedWars1vs1.Main;

import de.ZalviDor.BedWars1vs1.Methods.Data;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Drops the resources at the spawner points set with /setloc bronze|iron|gold while a round runs.
 */
public class ItemSpawner {
	
	public static void startBronze() {
		start("bronze", Material.CLAY_BRICK, 20L);
	}
	
	public static void startIron() {
		start("iron", Material.IRON_INGOT, 200L);
	}
	
	public static void startGold() {
		start("gold", Material.GOLD_INGOT, 600L);
	}
	
	// The points of a kind are listed under Spawner.<kind>; each point's location lies under Spawner.<name>.
	private static void start(final String kind, final Material mat, long period) {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
			@Override
			public void run() {
				for(String name : Data.locs.getStringList("Spawner." + kind)) {
					Location loc = Data.getLocation("Spawner." + name);
					loc.getWorld().dropItem(loc, new ItemStack(mat));
				}
			}
		}, period, period);
	}
}
