package org.bukkit.entity;

/** Stand-in for the Bukkit API: the kinds of entity a world can spawn. */
public enum EntityType {
	PRIMED_TNT
}
