/*
 * Keeps the round's shared player lists and bed flags as static fields that other classes read and
 * change directly; setinteam fills blue first, then red, one player each.
 */
package de.ZalviDor.BedWars1vs1.Methods;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class GameManager {
	
	public static ArrayList<Player> playing = new ArrayList<>();
	public static ArrayList<Player> spectator = new ArrayList<>();
	public static ArrayList<Player> blau = new ArrayList<>();
	public static ArrayList<Player> rot = new ArrayList<>();
	public static boolean bedblau = true;
	public static boolean bedrot = true;
	
	public static boolean isteamblau(Player p) {
		if(blau.contains(p)) return true;
		return false;
	}
	
	public static boolean isteamrot(Player p) {
		if(rot.contains(p)) return true;
		return false;
	}
	
	public static boolean isinteam(Player p) {
		if(isteamblau(p)) return true;
		if(isteamrot(p)) return true;
		return false;
	}
	
	public static String getTeam(Player p) {
		if(playing.contains(p)) {
			if(blau.contains(p)) return "§9Blau";
			if(rot.contains(p)) return "§cRot";
		}
		// Also null for a player who is playing but in neither team.
		return null;
	}
	
	public static void setinteam(Player p) {
		if(isinteam(p)) return;
		if(blau.size() == 0) {
			blau.add(p);
			return;
		}
		// A third player joins no team and the call does nothing.
		if(rot.size() == 0) {
			rot.add(p);
			return;
		}
	}

}
