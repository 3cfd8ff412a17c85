package org.bukkit.block;

import org.bukkit.Location;

/** Stand-in for the Bukkit API: what a block holds beside its type. */
public abstract class BlockState {
	private final Block block;

	protected BlockState(Block block) {
		this.block = block;
	}

	public Location getLocation() {
		return block.getLocation();
	}
}
