package org.bukkit;

/** Stand-in for the Bukkit API: block and item types. */
public enum Material {
	AIR, STONE, STONE_BUTTON, WOOD_BUTTON, WALL_SIGN, CHEST, IRON_BLOCK, OBSIDIAN, WOOD_STAIRS, TNT, SULPHUR, DIAMOND, SUGAR
}
