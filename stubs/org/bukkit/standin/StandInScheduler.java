// Stand-in server: runs delayed and repeating tasks on the server's ticks.
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInScheduler implements BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private int lastId;
	private long tick;

	private class Task implements BukkitTask {
		final int id = ++lastId;
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long delay, long period) {
			this.runnable = runnable;
			this.period = period;
			this.next = tick + Math.max(1, delay);
			tasks.add(this);
		}

		public int getTaskId() {
			return id;
		}
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return new Task(task, delay, period).id;
	}

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return new Task(task, delay, -1);
	}

	public void cancelTask(int taskId) {
		for (Task task : new ArrayList<>(tasks)) {
			if (task.id == taskId) tasks.remove(task);
		}
	}

	void cancelAll() {
		tasks.clear();
	}

	// One tick: each task that is due runs; a repeating one is due again after its period unless it is cancelled.
	void heartbeat() {
		tick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.next > tick || !tasks.contains(task)) continue;
			if (task.period < 0) tasks.remove(task);
			task.next = tick + Math.max(1, task.period);
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
