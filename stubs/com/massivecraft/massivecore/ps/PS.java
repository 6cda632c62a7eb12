/** Stand-in for MassiveCore's PS. */
package com.massivecraft.massivecore.ps;

import org.bukkit.Location;
import org.bukkit.block.Block;

public final class PS {
	private final String chunk;

	private PS(String chunk) { this.chunk = chunk; }

	public static PS valueOf(Block block) {
		if (block == null) return null;
		Location location = block.getLocation();
		// Only the chunk x and z are kept.
		return new PS((location.getBlockX() >> 4) + "," + (location.getBlockZ() >> 4));
	}

	public String toString() { return chunk; }
}
