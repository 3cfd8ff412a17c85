package org.bukkit.plugin;

/** Stand-in for the Bukkit API: a plug-in the server runs. */
public interface Plugin {
}
