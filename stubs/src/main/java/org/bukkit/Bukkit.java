package org.bukkit;

/** Stand-in for the Bukkit API: holds the server that runs the plug-ins. */
public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
