package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

/** Stand-in for the Bukkit API: a lit TNT; the velocity it is given is printed. */
public class TNTPrimed {
	private final Location location;

	public TNTPrimed(Location location) {
		this.location = location;
	}

	public void setVelocity(Vector velocity) {
		System.out.println("velocity of PRIMED_TNT at " + location + " set to " + velocity);
	}
}
