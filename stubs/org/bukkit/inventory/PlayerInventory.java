/** Stand-in for Bukkit's PlayerInventory: 36 slots, the first in hand. */
package org.bukkit.inventory;

import java.util.Arrays;
import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	public ItemStack getItemInHand() { return slots[0] == null ? new ItemStack(Material.AIR) : slots[0]; }

	public boolean contains(Material type, int amount) {
		for (ItemStack slot : slots) if (slot != null && slot.getType() == type) amount -= slot.getAmount();
		return amount <= 0;
	}

	/** Fills partial stacks of the type, then empty slots; the rest is lost. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			Material type = item.getType();
			int amount = item.getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int i = 0; i < slots.length && amount > 0; i++) {
					if (pass == 1 && slots[i] == null) {
						slots[i] = new ItemStack(type, 0);
						// Shares the meta object; a Bukkit slot gets its own copy.
						slots[i].setItemMeta(item.getItemMeta());
					}
					// Matches by type only; Bukkit also requires equal meta.
					if (slots[i] != null && slots[i].getType() == type) {
						int moved = Math.min(amount, type.getMaxStackSize() - slots[i].getAmount());
						slots[i].setAmount(slots[i].getAmount() + moved);
						amount -= moved;
					}
				}
			}
		}
	}

	public int firstEmpty() { return Arrays.asList(slots).indexOf(null); }
	public int getSize() { return slots.length; }
	public ItemStack getItem(int index) { return slots[index]; }
}
