/** Stand-in for Bukkit's Block. */
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	private final Location location;
	private Material type = Material.AIR;

	public Block(Location location) { this.location = location; }
	public Material getType() { return type; }
	/**
	 * No physics, unlike Bukkit's setType.
	 */
	public void setType(Material type) { this.type = type; }
	public Location getLocation() { return location; }
	public int getY() { return location.getBlockY(); }
}
