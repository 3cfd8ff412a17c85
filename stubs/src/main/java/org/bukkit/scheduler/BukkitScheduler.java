package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

/** Stand-in for the Bukkit API: runs tasks on the server's clock of ticks. */
public class BukkitScheduler {
	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
	private long now;

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(now + delay, tick -> new ArrayList<>()).add(task);
	}

	/** Advances the clock one tick and runs the tasks that are due. */
	public void tick() {
		now++;
		SortedMap<Long, List<Runnable>> due = tasks.headMap(now, true);
		List<Runnable> run = new ArrayList<>();
		due.values().forEach(run::addAll);
		due.clear();
		run.forEach(Runnable::run);
	}
}
