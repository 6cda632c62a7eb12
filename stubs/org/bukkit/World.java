/** Stand-in for Bukkit's World. */
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Map<String, Block> blocks = new HashMap<>();
	public final List<ItemStack> ground = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(new Location(this, x, y, z)));
	}

	/**
	 * Ignores location; Bukkit's returns a spawned Item entity.
	 */
	public void dropItem(Location location, ItemStack item) { ground.add(item); }
}
