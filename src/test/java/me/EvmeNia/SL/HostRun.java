package me.EvmeNia.SL;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import host.Host;

/** Runs the plug-in in the host on the given commands and returns what it printed. */
final class HostRun {
	static String run(File pluginsFolder, String... commands) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			Host.run(pluginsFolder, new BufferedReader(new StringReader(String.join("\n", commands))));
		} finally {
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}
}
