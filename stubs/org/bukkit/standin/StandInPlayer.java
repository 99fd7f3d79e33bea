// Stand-in server: a player with location, game mode, health, food, inventory, open inventory,
// hidden players and exactly the permissions he joined with.
package org.bukkit.standin;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player {
	private final StandInServer server;
	private final String name;
	private final Set<String> permissions;
	Location location;
	GameMode gameMode = GameMode.SURVIVAL;
	double health = 20;
	int food = 20;
	final StandInInventory inventory = new StandInInventory("container.inventory", 36);
	Inventory open;
	final Set<Player> hidden = new LinkedHashSet<>();
	Player killer;

	StandInPlayer(StandInServer server, String name, Set<String> permissions, Location location) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
		this.location = location;
	}

	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	/**
	 * Only the permissions given at join count, unlike Bukkit, where op status and defaults also
	 * grant.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	/**
	 * Takes any value, unlike Bukkit, which throws outside zero to maximum health.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setFoodLevel(int value) {
		food = value;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory inventory) {
		open = inventory;
		return new InventoryView(inventory);
	}

	// There is no client to send the inventory to.
	public void updateInventory() {
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.print("[" + name + "] sound " + sound);
	}

	/**
	 * Fires no PlayerKickEvent, unlike Bukkit.
	 */
	public void kickPlayer(String message) {
		server.print("[" + name + "] kicked: " + message);
		server.quit(this);
	}

	public Player getKiller() {
		return killer;
	}
}
