// Stand-in for a Bukkit 1.8.8 server, run from the console: one world named "world", the plug-in loaded through
// its plugin.yml, 20 ticks a second, and console lines that play the players (see README.md).
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public final List<StandInPlayer> players = new ArrayList<>();
	public final List<World> worlds = new ArrayList<>();
	public final StandInScheduler scheduler = new StandInScheduler();
	public final StandInPluginManager pluginManager = new StandInPluginManager();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			print(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};
	private final StandInWorld world = new StandInWorld("world");
	private final Villager villager = new Villager() {
	};
	public final StringBuilder log = new StringBuilder();
	private final Plugin plugin;
	private boolean stopping;
	private boolean stopped;

	// Loads the plug-in as a server does: its own class loader over the place plugin.yml lies in, the main class
	// and the commands that plugin.yml names, then onEnable. Each server so gets the plug-in's statics afresh.
	@SuppressWarnings("unchecked")
	public StandInServer() throws Exception {
		Bukkit.setServer(this);
		worlds.add(world);
		URL yml = StandInServer.class.getClassLoader().getResource("plugin.yml");
		Map<String, Object> description;
		try (InputStream in = yml.openStream()) {
			description = new Yaml().load(in);
		}
		String root = yml.toString().substring(0, yml.toString().length() - "plugin.yml".length());
		ClassLoader loader = new URLClassLoader(new URL[] { new URL(root) }, StandInServer.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					if (c == null && !name.startsWith("org.bukkit.") && !name.startsWith("java.")) {
						try {
							c = findClass(name);
						} catch (ClassNotFoundException e) {
							// not the plug-in's own: the server's
						}
					}
					return c != null ? c : super.loadClass(name, resolve);
				}
			}
		};
		for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(command.toLowerCase(), new PluginCommand(command));
		}
		plugin = (Plugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public void print(String line) {
		System.out.println(line);
		log.append(line).append('\n');
	}

	public boolean isStopped() {
		return stopped;
	}

	public void shutdown() {
		stopping = true;
	}

	// Like a server, it stops after the tick or line in which shutdown was asked for.
	private void stopIfAsked() {
		if (stopping && !stopped) {
			stopped = true;
			plugin.onDisable();
			scheduler.cancelAll();
		}
	}

	/**
	 * A tick here only runs due tasks and ages lying items, far less than a real server's tick.
	 */
	public void tick() {
		scheduler.heartbeat();
		for (StandInWorld.LyingItem item : new ArrayList<>(world.items)) {
			if (++item.age < 6000) continue;
			if (call(new ItemDespawnEvent()).isCancelled()) {
				item.age = 0;
			} else {
				world.items.remove(item);
			}
		}
		stopIfAsked();
	}

	private <E extends Event> E call(E event) {
		pluginManager.callEvent(event);
		return event;
	}

	// Calls the event and prints "cancelled" when it was.
	private boolean cancelled(Cancellable event) {
		call((Event) event);
		if (event.isCancelled()) print("cancelled");
		return event.isCancelled();
	}

	void quit(StandInPlayer player) {
		PlayerQuitEvent event = call(new PlayerQuitEvent(player, player.getName() + " left the game"));
		if (event.getQuitMessage() != null) Bukkit.broadcastMessage(event.getQuitMessage());
		players.remove(player);
	}

	private StandInPlayer player(String name) {
		for (StandInPlayer player : players) {
			if (player.getName().equals(name)) return player;
		}
		throw new IllegalArgumentException("no player " + name + " online");
	}

	private Location at(String[] args, int from) {
		return new Location(world, Integer.parseInt(args[from]), Integer.parseInt(args[from + 1]), Integer.parseInt(args[from + 2]));
	}

	// Runs one console line and returns what it printed.
	public String run(String line) {
		int start = log.length();
		String[] a = line.trim().split("\\s+");
		try {
			run(a);
		} catch (RuntimeException e) {
			print("error: " + e);
		}
		stopIfAsked();
		return log.substring(start);
	}

	private void run(String[] a) {
		switch (a[0]) {
		case "join": {
			StandInPlayer p = new StandInPlayer(this, a[1], new HashSet<>(Arrays.asList(a).subList(2, a.length)), world.getSpawnLocation());
			PlayerLoginEvent login = call(new PlayerLoginEvent(p));
			if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
				print("[" + a[1] + "] kicked: " + login.getKickMessage());
				return;
			}
			players.add(p);
			PlayerJoinEvent join = call(new PlayerJoinEvent(p, a[1] + " joined the game"));
			if (join.getJoinMessage() != null) Bukkit.broadcastMessage(join.getJoinMessage());
			return;
		}
		case "quit":
			quit(player(a[1]));
			return;
		case "move":
			player(a[1]).location = at(a, 2);
			return;
		case "place": {
			Block block = world.getBlockAt(at(a, 2));
			// The block is set without needing or using up an item in hand, unlike the game.
			if (!cancelled(new BlockPlaceEvent(block, player(a[1])))) block.setType(Material.valueOf(a[5]));
			return;
		}
		case "break": {
			Block block = world.getBlockAt(at(a, 2));
			// Breaking drops nothing here, unlike survival play in the game.
			if (!cancelled(new BlockBreakEvent(block, player(a[1])))) block.setType(Material.AIR);
			return;
		}
		case "use": {
			StandInPlayer p = player(a[1]);
			cancelled(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.inventory.getItem(0)));
			return;
		}
		case "click": {
			StandInPlayer p = player(a[1]);
			cancelled(new InventoryClickEvent(p, p.open != null ? p.open : p.inventory, Integer.parseInt(a[2]), a.length > 3 && a[3].equals("shift")));
			return;
		}
		case "villager":
			cancelled(new PlayerInteractEntityEvent(player(a[1]), villager));
			return;
		case "hurt": {
			Entity target = a[1].equals("villager") ? villager : player(a[1]);
			// A player loses one health point per line and never dies, even at zero or below,
			// unlike the game.
			if (!cancelled(new EntityDamageEvent(target)) && target instanceof StandInPlayer) ((StandInPlayer) target).health--;
			return;
		}
		case "hunger": {
			StandInPlayer p = player(a[1]);
			FoodLevelChangeEvent event = new FoodLevelChangeEvent(p.food - 1);
			if (!cancelled(event)) p.food = event.getFoodLevel();
			return;
		}
		case "drop": {
			StandInPlayer p = player(a[1]);
			// Slot 0 stands for the held item and its whole stack drops at once, where the game's
			// drop key drops one item.
			if (p.inventory.getItem(0) != null && !cancelled(new PlayerDropItemEvent(p))) {
				world.dropItem(p.location, p.inventory.getItem(0));
				p.inventory.setItem(0, null);
			}
			return;
		}
		case "pickup": {
			StandInPlayer p = player(a[1]);
			for (StandInWorld.LyingItem item : new ArrayList<>(world.items)) {
				if (item.location.distance(p.location) > 1.5 || cancelled(new PlayerPickupItemEvent(p))) continue;
				item.stack = p.inventory.addItem(item.stack).get(0);
				if (item.stack == null) world.items.remove(item);
			}
			return;
		}
		case "kill": {
			StandInPlayer p = player(a[1]);
			p.killer = a.length > 2 ? player(a[2]) : null;
			Location died = p.location;
			// The whole inventory drops below whatever the event does, unlike Bukkit, whose death
			// event carries a drop list plug-ins can change.
			PlayerDeathEvent death = call(new PlayerDeathEvent(p, a[1] + (p.killer == null ? " died" : " was slain by " + a[2])));
			if (death.getDeathMessage() != null) Bukkit.broadcastMessage(death.getDeathMessage());
			for (ItemStack item : p.inventory.getContents()) {
				if (item != null) world.dropItem(died, item);
			}
			p.inventory.clear();
			p.location = call(new PlayerRespawnEvent(p, world.getSpawnLocation())).getRespawnLocation().clone();
			p.health = 20;
			p.food = 20;
			return;
		}
		case "ping": {
			ServerListPingEvent ping = call(new ServerListPingEvent("A Minecraft Server", players.size(), 20));
			print(ping.getMotd() + " " + ping.getNumPlayers() + "/" + ping.getMaxPlayers());
			return;
		}
		case "show":
			if (a.length > 2) {
				Location at = at(a, 1);
				StringBuilder text = new StringBuilder(world.getBlockAt(at).getType().toString());
				for (StandInWorld.LyingItem item : world.items) {
					if (world.getBlockAt(item.location).getLocation().equals(at)) text.append(", ").append(item.stack);
				}
				print(text.toString());
			} else {
				StandInPlayer p = player(a[1]);
				print(a[1] + " at " + p.location + ", " + p.gameMode + ", health " + p.health + ", food " + p.food);
				print(p.inventory.describe());
				if (p.open != null) print("open " + ((StandInInventory) p.open).describe());
				List<String> hidden = new ArrayList<>();
				p.hidden.forEach(h -> hidden.add(h.getName()));
				print("hidden: " + hidden);
			}
			return;
		case "time":
			print("time " + world.getTime());
			return;
		case "tick":
			for (int i = 0; i < Integer.parseInt(a[1]) && !stopped; i++) tick();
			return;
		case "stop":
			shutdown();
			return;
		default:
			if (a.length < 2 || !a[1].startsWith("/")) throw new IllegalArgumentException("unknown line");
			PluginCommand command = commands.get(a[1].substring(1).toLowerCase());
			if (command == null) throw new IllegalArgumentException("unknown command " + a[1]);
			// The executor's result is ignored and no permission is tested, unlike Bukkit, which
			// tests the command's permission first and sends its usage on false.
			command.getExecutor().onCommand(player(a[0]), command, a[1].substring(1), Arrays.copyOfRange(a, 2, a.length));
		}
	}

	// Ticks 20 times a second and runs the console lines that came in between two ticks.
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null; ) lines.add(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		reader.setDaemon(true);
		reader.start();
		while (!server.stopped) {
			// Sleeps a flat 50 ms, so a tick's own work stretches the period, unlike a server that
			// keeps to 20 ticks a second.
			Thread.sleep(50);
			server.tick();
			for (String line; !server.stopped && (line = lines.poll()) != null; ) {
				if (!line.trim().isEmpty()) server.run(line);
			}
		}
		System.exit(0);
	}
}
