// Stand-in for Bukkit's World: its time, its blocks and the items lying on it.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	String getName();

	long getTime();

	void setTime(long time);

	Block getBlockAt(Location location);

	Item dropItem(Location location, ItemStack item);

	Location getSpawnLocation();
}
