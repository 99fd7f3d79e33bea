// Stand-in server: a world that keeps its time, its blocks and the items lying on it.
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Holds time, block types keyed by coordinates, and dropped items in memory; unset blocks read as
 * air.
 */
public class StandInWorld implements World {
	private final String name;
	private long time;
	private final Map<List<Integer>, Material> blocks = new HashMap<>();
	final List<LyingItem> items = new ArrayList<>();

	public StandInWorld(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	// Like Bukkit, the time of day stays within one day of 24000 ticks.
	public void setTime(long time) {
		this.time = (time % 24000 + 24000) % 24000;
	}

	public Block getBlockAt(Location location) {
		final List<Integer> key = Arrays.asList(location.getBlockX(), location.getBlockY(), location.getBlockZ());
		return new Block() {
			public Material getType() {
				return blocks.getOrDefault(key, Material.AIR);
			}

			public void setType(Material type) {
				blocks.put(key, type);
			}

			public Location getLocation() {
				return new Location(StandInWorld.this, key.get(0), key.get(1), key.get(2));
			}
		};
	}

	public Item dropItem(Location location, ItemStack item) {
		LyingItem lying = new LyingItem(location.clone(), item.clone());
		items.add(lying);
		return lying;
	}

	/**
	 * Fixed here, unlike Bukkit, whose spawn is stored per world and settable.
	 */
	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}

	static class LyingItem implements Item {
		final Location location;
		ItemStack stack;
		int age;

		LyingItem(Location location, ItemStack stack) {
			this.location = location;
			this.stack = stack;
		}

		public ItemStack getItemStack() {
			return stack;
		}
	}
}
