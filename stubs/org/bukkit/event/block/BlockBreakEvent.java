/** Stand-in for Bukkit's BlockBreakEvent. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
	public BlockBreakEvent(Block block, Player player) { super(player, block); }
	public Block getBlock() { return block; }
}
