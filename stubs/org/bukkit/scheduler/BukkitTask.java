// Stand-in for Paper's org.bukkit.scheduler.BukkitTask.
package org.bukkit.scheduler;

import java.util.concurrent.Future;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class BukkitTask {

    private final Future<?> future;

    public void cancel() {
        future.cancel(false);
    }

    public boolean isCancelled() {
        return future.isCancelled();
    }
}
