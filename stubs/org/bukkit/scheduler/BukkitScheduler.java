// Stand-in for Paper's org.bukkit.scheduler.BukkitScheduler: runs tasks on one thread of its own, a tick being 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Server thread");
        thread.setDaemon(true);
        return thread;
    });

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        // A task that throws stops repeating here, as the executor drops it; Bukkit logs the error
        // and keeps running it.
        return new BukkitTask(executor.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
    }
}
