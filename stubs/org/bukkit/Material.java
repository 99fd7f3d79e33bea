// Stand-in for Bukkit's Material: the kinds of blocks and items this plug-in and its tests use, with their stack sizes.
package org.bukkit;

public enum Material {
	AIR(0), STONE(64), SANDSTONE(64), WOOL(64), BED_BLOCK(1), BED(1), CLAY_BRICK(64), IRON_INGOT(64), GOLD_INGOT(64),
	STONE_SWORD(1), ENDER_PEARL(16);

	private final int maxStack;

	Material(int maxStack) {
		this.maxStack = maxStack;
	}

	public int getMaxStackSize() {
		return maxStack;
	}
}
