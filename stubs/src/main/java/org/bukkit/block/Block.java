package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

/** Stand-in for the Bukkit API: one block of a world; a WALL_SIGN or CHEST holds its sign or chest. */
public class Block {
	private final int x, y, z;
	private Material type = Material.AIR;
	private BlockState state;

	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		state = type == Material.WALL_SIGN ? new Sign(this) : type == Material.CHEST ? new Chest(this) : null;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(x, y, z);
	}

	public BlockState getState() {
		return state;
	}
}
