/** Stand-in for Bukkit's ItemStack. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public int getMaxStackSize() { return type.getMaxStackSize(); }

	/**
	 * Returns the live meta, not a copy as Bukkit does.
	 */
	public ItemMeta getItemMeta() {
		if (meta == null) meta = new ItemMeta();
		return meta;
	}

	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
}
