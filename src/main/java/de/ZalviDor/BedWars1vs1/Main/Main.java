/*
 * Starts the plugin: onEnable stores the instance and both countdowns in static fields that other
 * classes read through the getters, resets the shared phase to Lobby, registers commands and
 * listeners, and starts a task that keeps every world's clock in step with the server's local
 * time.
 */
package de.ZalviDor.BedWars1vs1.Main;

import de.ZalviDor.BedWars1vs1.Commands.CMD_Start;
import de.ZalviDor.BedWars1vs1.Commands.CMD_build;
import de.ZalviDor.BedWars1vs1.Commands.CMD_setloc;
import de.ZalviDor.BedWars1vs1.Countdowns.Endcountdown;
import de.ZalviDor.BedWars1vs1.Countdowns.LobbyCountdown;
import de.ZalviDor.BedWars1vs1.Events.BlockBreakEvent;
import de.ZalviDor.BedWars1vs1.Events.BlockPlaceEvent;
import de.ZalviDor.BedWars1vs1.Events.DissAllowEvents;
import de.ZalviDor.BedWars1vs1.Events.ItemDespawnEvent;
import de.ZalviDor.BedWars1vs1.Events.PlayerDeathEvent;
import de.ZalviDor.BedWars1vs1.Events.PlayerJoinEvent;
import de.ZalviDor.BedWars1vs1.Events.PlayerQuitEvent;
import de.ZalviDor.BedWars1vs1.GameStates.GameState;
import de.ZalviDor.BedWars1vs1.Methods.Data;
import de.ZalviDor.BedWars1vs1.Shop.ShopManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main plugin;
	private static LobbyCountdown lobbycountdown;
	private static Endcountdown endcountdown;
	
	/**
	 * Shared, mutable phase of the single round; Data.check writes it directly, and onEnable sets
	 * it back to Lobby so a reload starts from the lobby.
	 */
	public static GameState gs = GameState.Lobby;
	
	/**
	 * Each name must be declared in the plugin's command list, since getCommand otherwise returns
	 * null.
	 */
	private void registercommands(){
		this.getCommand("setloc").setExecutor(new CMD_setloc());
		this.getCommand("build").setExecutor(new CMD_build());
		this.getCommand("start").setExecutor(new CMD_Start());
	}
	
	private void registerevents(){
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new BlockBreakEvent(), this);
		pm.registerEvents(new PlayerJoinEvent(), this);
		pm.registerEvents(new DissAllowEvents(), this);
		pm.registerEvents(new ItemDespawnEvent(), this);
		pm.registerEvents(new PlayerQuitEvent(), this);
		pm.registerEvents(new PlayerDeathEvent(), this);
		pm.registerEvents(new BlockPlaceEvent(), this);
		pm.registerEvents(new ShopManager(), this);
	}
	
	public static Main getPlugin() {
		return plugin;
	}
	
	public static LobbyCountdown getLobbyCountdown() {
		return lobbycountdown;
	}
	
	public static Endcountdown getEndCountdown() {
		return endcountdown;
	}
	
	@Override
	public void onEnable() {
		// Assigned first because day() schedules its task through getPlugin().
		plugin = this;
		lobbycountdown = new LobbyCountdown();
		endcountdown = new Endcountdown();
		gs = GameState.Lobby;
		registercommands();
		registerevents();
		
		Bukkit.getConsoleSender().sendMessage(Data.prefix + "Das Plugin wurde erfolgreich aktiviert!");
		
		day();
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(Data.prefix + "Das Plugin wurde deaktiviert!");
	}
	
	public void day() {
		// Runs on the main thread with no delay and repeats every 2 ticks, overwriting each
		// world's time so the world clock follows getTime() instead of its own progress.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable() {
			
			@Override
			public void run() {
				for(World w : Bukkit.getWorlds()) {
					w.setTime(getTime());
				}
			}
		}, 0, 2);
	}
	
	// Maps the real clock time to Minecraft world ticks
	public static Integer getTime() {
		SimpleDateFormat time = new SimpleDateFormat("HH:mm");
		String[] args = time.format(new Date()).split(":");
		// A Minecraft day has 24000 ticks, so an hour is 1000 ticks and a minute about 16.7, cut
		// down to 16 here.
		Integer hours = Integer.parseInt(args[0]) * 1000;
		Integer minutes = Integer.parseInt(args[1]) * 16;
		// Midnight is tick 18000, so real 00:00 maps to 18000 and 06:30 to 6000 + 480 + 18000 =
		// 24480, which the game reads as 480 ticks into the next day.
		return hours + minutes + 18000;
	}

}
