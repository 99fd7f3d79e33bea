// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/**
 * Declares only part of Bukkit's Inventory methods.
 */
public interface Inventory {
	String getName();

	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	ItemStack[] getContents();

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	boolean contains(Material material, int amount);

	int first(ItemStack item);

	void clear();
}
