// Stand-in for Bukkit's ServerListPingEvent: the server list asks for the MOTD and the player counts.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class ServerListPingEvent extends Event {
	private String motd;
	private final int players;
	private int max;

	public ServerListPingEvent(String motd, int players, int max) {
		this.motd = motd;
		this.players = players;
		this.max = max;
	}

	public String getMotd() {
		return motd;
	}

	public void setMotd(String motd) {
		this.motd = motd;
	}

	public int getNumPlayers() {
		return players;
	}

	public int getMaxPlayers() {
		return max;
	}

	public void setMaxPlayers(int max) {
		this.max = max;
	}
}
