// Stand-in for Bukkit's Villager.
package org.bukkit.entity;

public interface Villager extends Entity {
}
