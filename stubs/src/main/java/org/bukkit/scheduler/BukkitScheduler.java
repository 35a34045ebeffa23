// Stand-in for the Bukkit server's scheduler: runs each delayed task once the server has ticked past its delay.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private record Task(long due, Runnable task) {
	}

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Task(currentTick + delay, task));
	}

	public void tick(int ticks) {
		for(int i = 0; i < ticks; i++) {
			currentTick++;
			for(Task task : new ArrayList<>(tasks)) {
				if(task.due() <= currentTick) {
					tasks.remove(task);
					task.task().run();
				}
			}
		}
	}
}
