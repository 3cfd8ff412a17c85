package org.bukkit;

/** Stand-in for the Bukkit API: a chat colour, written as its colour code. */
public enum ChatColor {
	RED('c'), BLUE('9'), AQUA('b');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
