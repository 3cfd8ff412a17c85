package org.bukkit;

/** Stand-in for the Bukkit API: sounds a world can play. */
public enum Sound {
	FIREWORK_LARGE_BLAST, FIREWORK_LARGE_BLAST2, FIRE_IGNITE, AMBIENCE_THUNDER
}
