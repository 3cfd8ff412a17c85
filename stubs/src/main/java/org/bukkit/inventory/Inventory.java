package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Bukkit API: the stacks a chest holds. */
public class Inventory {
	private final List<ItemStack> items = new ArrayList<>();

	public void addItem(ItemStack item) {
		items.add(item);
	}

	/** True when a stack of that type and exactly that amount is held. */
	public boolean contains(ItemStack item) {
		return items.contains(item);
	}

	public void clear() {
		items.clear();
	}

	@Override
	public String toString() {
		return items.toString();
	}
}
