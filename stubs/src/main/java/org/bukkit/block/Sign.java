package org.bukkit.block;

import java.util.Arrays;

/** Stand-in for the Bukkit API: the four lines of a sign. */
public class Sign extends BlockState {
	private final String[] lines = {"", "", "", ""};

	public Sign(Block block) {
		super(block);
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	@Override
	public String toString() {
		return Arrays.toString(lines);
	}
}
