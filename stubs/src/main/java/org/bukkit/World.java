package org.bukkit;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.TNTPrimed;

/** Stand-in for the Bukkit API: the world's blocks; explosions, sounds and spawned entities are printed. */
public class World {
	/** The materials that let light through; every other one blocks it. */
	private static final Set<Material> TRANSPARENT = EnumSet.of(Material.AIR, Material.WALL_SIGN, Material.STONE_BUTTON, Material.WOOD_BUTTON, Material.CHEST);
	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(x, y, z));
	}

	/** The y of the lowest block that it and every block above it let light through; 0 for a column without a light-blocking block. */
	public int getHighestBlockYAt(int x, int z) {
		int highest = 0;
		for (Block block : blocks.values()) {
			if (block.getX() == x && block.getZ() == z && !TRANSPARENT.contains(block.getType())) {
				highest = Math.max(highest, block.getY() + 1);
			}
		}
		return highest;
	}

	public Block getHighestBlockAt(int x, int z) {
		return getBlockAt(x, getHighestBlockYAt(x, z), z);
	}

	public void createExplosion(Location location, float power) {
		System.out.println("explosion of power " + power + " at " + location);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("sound " + sound + " at " + location + ", volume " + volume + ", pitch " + pitch);
	}

	/** PRIMED_TNT is the only entity type here. */
	public TNTPrimed spawnEntity(Location location, EntityType type) {
		System.out.println("spawned " + type + " at " + location);
		return new TNTPrimed(location);
	}
}
