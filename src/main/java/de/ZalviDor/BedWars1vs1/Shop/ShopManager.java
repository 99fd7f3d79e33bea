/*
 * Fills a hopper menu with offers when a villager is clicked, and turns clicks in that menu into
 * purchases. The click handler knows the menu only by its title, and the clicked slot number picks
 * the offer.
 */
package de.ZalviDor.BedWars1vs1.Shop;

import de.ZalviDor.BedWars1vs1.Methods.Data;
import de.ZalviDor.BedWars1vs1.Methods.ItemManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The villager shop: the offer in slot i sells goods[i] for prices[i] of currency[i].
 */
public class ShopManager implements Listener {
	
	private static final String title = "§7« §3§lShop §7»";
	/**
	 * The five arrays are read by one index, so they must keep equal length; goods.length decides
	 * how many slots are filled and which clicks buy.
	 */
	private static final ItemStack[] goods = {new ItemStack(Material.SANDSTONE, 4), new ItemStack(Material.STONE_SWORD), new ItemStack(Material.ENDER_PEARL)};
	private static final String[] names = {"§eSandstein", "§eSteinschwert", "§eEnderperle"};
	private static final Material[] currency = {Material.CLAY_BRICK, Material.IRON_INGOT, Material.GOLD_INGOT};
	private static final String[] currencynames = {"Bronze", "Eisen", "Gold"};
	private static final int[] prices = {1, 1, 3};
	
	@EventHandler
	public void on(PlayerInteractEntityEvent e) {
		if(e.getRightClicked() instanceof Villager) {
			// The shop opens in place of the trade screen.
			e.setCancelled(true);
			Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, title);
			for(int i = 0; i < goods.length; i++) {
				// The menu shows one unit of the good's type, so the sandstone offer reads x1
				// though goods[0] holds four.
				inv.setItem(i, new ItemManager(goods[i].getType()).setDisplayName(names[i]).addLoreLine("§7Preis: §e" + prices[i] + " " + currencynames[i]).build());
			}
			e.getPlayer().openInventory(inv);
		}
	}
	
	@EventHandler
	public void on(InventoryClickEvent e) {
		if(e.getClickedInventory() != null && e.getClickedInventory().getName().equalsIgnoreCase(title)) {
			e.setCancelled(true);
			Player p = (Player) e.getWhoClicked();
			// Slots 3 and 4 of the five-slot hopper stay empty; clicks there are cancelled but buy
			// nothing.
			if(e.getSlot() < goods.length) {
				Data.buy(p, goods[e.getSlot()], currency[e.getSlot()], prices[e.getSlot()], e.isShiftClick());
			}
		}
	}
}
