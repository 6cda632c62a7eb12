/** Stand-in for Bukkit's Player: an op holds every permission. */
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
	private final String name;
	private final World world;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op = true;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public String getName() { return name; }
	public void setOp(boolean value) { op = value; }
	/**
	 * Only op counts; Bukkit also weighs permission defaults.
	 */
	public boolean hasPermission(String permission) { return op; }
	public boolean performCommand(String command) { return Bukkit.getServer().dispatchCommand(this, command); }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	public void updateInventory() {}
	public World getWorld() { return world; }
	/**
	 * Fixed spot, not where the player is.
	 */
	public Location getLocation() { return new Location(world, 0, 64, 0); }
}
