// Stand-in server: an inventory of a fixed size; it adds, holds and removes items as Bukkit documents it.
package org.bukkit.standin;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
	private final String name;
	private final ItemStack[] items;
	private ItemStack[] armor = new ItemStack[4];

	public StandInInventory(String name, int size) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item == null ? null : item.clone();
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	// Fills stacks of the same kind first, then empty slots; returns what found no room, by argument index.
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int n = 0; n < add.length; n++) {
			int amount = add[n].getAmount();
			int max = add[n].getType().getMaxStackSize();
			for (int i = 0; i < items.length && amount > 0; i++) {
				if (add[n].isSimilar(items[i]) && items[i].getAmount() < max) {
					int moved = Math.min(amount, max - items[i].getAmount());
					items[i].setAmount(items[i].getAmount() + moved);
					amount -= moved;
				}
			}
			for (int i = 0; i < items.length && amount > 0; i++) {
				if (items[i] == null) {
					items[i] = add[n].clone();
					items[i].setAmount(Math.min(amount, max));
					amount -= items[i].getAmount();
				}
			}
			if (amount > 0) {
				ItemStack rest = add[n].clone();
				rest.setAmount(amount);
				left.put(n, rest);
			}
		}
		return left;
	}

	// True when the stacks of that material hold at least that amount together.
	public boolean contains(Material material, int amount) {
		for (ItemStack item : items) {
			if (item != null && item.getType() == material) amount -= item.getAmount();
		}
		return amount <= 0;
	}

	// The first slot holding a stack equal to the given one, type and amount alike, or -1.
	public int first(ItemStack item) {
		for (int i = 0; i < items.length; i++) {
			if (item.equals(items[i])) return i;
		}
		return -1;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public void setArmorContents(ItemStack[] items) {
		armor = items == null ? new ItemStack[4] : items;
	}

	String describe() {
		StringBuilder text = new StringBuilder(name + ":");
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) text.append(" [").append(i).append("] ").append(items[i]);
		}
		return text.toString();
	}
}
