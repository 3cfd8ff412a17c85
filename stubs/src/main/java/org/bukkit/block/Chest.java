package org.bukkit.block;

import org.bukkit.inventory.Inventory;

/** Stand-in for the Bukkit API: a chest and its inventory. */
public class Chest extends BlockState {
	private final Inventory inventory = new Inventory();

	public Chest(Block block) {
		super(block);
	}

	public Inventory getInventory() {
		return inventory;
	}

	@Override
	public String toString() {
		return inventory.toString();
	}
}
