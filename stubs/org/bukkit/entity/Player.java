// Stand-in for Bukkit's Player, with the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/**
 * Declares getKiller and setHealth itself; Bukkit's Player inherits them from LivingEntity and
 * Damageable.
 */
public interface Player extends HumanEntity, CommandSender {
	String getDisplayName();

	Location getLocation();

	boolean teleport(Location location);

	void setGameMode(GameMode mode);

	void setHealth(double health);

	void setFoodLevel(int value);

	PlayerInventory getInventory();

	InventoryView openInventory(Inventory inventory);

	void updateInventory();

	void hidePlayer(Player player);

	void showPlayer(Player player);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void kickPlayer(String message);

	Player getKiller();
}
