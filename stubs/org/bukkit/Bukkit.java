// Stand-in for Bukkit's Bukkit: the static face of the one running stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.standin.StandInInventory;
import org.bukkit.standin.StandInServer;

public final class Bukkit {
	private static StandInServer server;

	public static void setServer(StandInServer server) {
		Bukkit.server = server;
	}

	// A copy, so that a player kicked while the caller loops does not disturb the loop.
	public static Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(server.players);
	}

	public static int broadcastMessage(String message) {
		server.print("[broadcast] " + message);
		return server.players.size();
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.console;
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.commands.get(name.toLowerCase());
	}

	public static List<World> getWorlds() {
		return new ArrayList<World>(server.worlds);
	}

	public static World getWorld(String name) {
		for (World world : server.worlds) {
			if (world.getName().equals(name)) return world;
		}
		return null;
	}

	/**
	 * This stub drops the owner, so the inventory has no holder, unlike Bukkit, whose getHolder
	 * returns that owner.
	 */
	public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		return new StandInInventory(title, type.getDefaultSize());
	}

	public static void shutdown() {
		server.shutdown();
	}
}
