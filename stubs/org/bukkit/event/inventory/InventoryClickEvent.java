// Stand-in for Bukkit's InventoryClickEvent: a player clicks a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private boolean cancel;

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	private final HumanEntity who;
	private final Inventory inventory;
	private final int slot;
	private final boolean shift;

	public InventoryClickEvent(HumanEntity who, Inventory inventory, int slot, boolean shift) {
		this.who = who;
		this.inventory = inventory;
		this.slot = slot;
		this.shift = shift;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Same as getInventory, unlike Bukkit, where a click in the lower, player's half gives that
	 * inventory instead.
	 */
	public Inventory getClickedInventory() {
		return inventory;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return inventory.getItem(slot);
	}

	public boolean isShiftClick() {
		return shift;
	}
}
