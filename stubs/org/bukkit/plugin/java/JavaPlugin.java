// Stand-in for Bukkit's JavaPlugin: the main class of a plug-in, named in its plugin.yml.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public PluginCommand getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
