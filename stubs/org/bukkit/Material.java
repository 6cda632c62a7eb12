/** Stand-in for Bukkit's Material. */
package org.bukkit;

public enum Material {
	AIR, DIAMOND_HOE, SUGAR_CANE, SUGAR_CANE_BLOCK, MELON, MELON_BLOCK, MELON_SEEDS, CARROT, POTATO, WHEAT, SEEDS, PUMPKIN;

	public int getMaxStackSize() { return this == DIAMOND_HOE ? 1 : 64; }
}
