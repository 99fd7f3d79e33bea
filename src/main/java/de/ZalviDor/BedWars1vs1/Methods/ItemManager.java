/*
 * Holds one new stack of amount 1 together with its ItemMeta. The display name goes into the meta
 * at once, while lore lines wait in a list until build sets both back on the stack. Each setter
 * returns the builder, so calls chain.
 */
package de.ZalviDor.BedWars1vs1.Methods;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds one item with a display name and lore lines.
 */
public class ItemManager {
	private ItemStack item;
	private ItemMeta meta;
	private List<String> lore = new ArrayList<>();
	
	public ItemManager(Material mat) {
		this(mat, (short) 0);
	}
	
	public ItemManager(Material mat, short data) {
		item = new ItemStack(mat, 1, data);
		meta = item.getItemMeta();
	}
	
	public ItemManager setDisplayName(String name) {
		meta.setDisplayName(name);
		return this;
	}
	
	public ItemManager addLoreLine(String line) {
		lore.add(line);
		return this;
	}
	
	public ItemManager addLoreAll(List<String> lines) {
		lore.addAll(lines);
		return this;
	}
	
	/**
	 * Every call returns the same stack object.
	 */
	public ItemStack build() {
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
}
