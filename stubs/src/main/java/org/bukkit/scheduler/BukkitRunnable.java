// Bukkit stand-in: a task runs once its delay in ticks has passed.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private static final List<BukkitRunnable> tasks = new ArrayList<>();
    private static long now;
    private long due;

    /**
     * Allows the same task to be scheduled twice and returns nothing, while Bukkit throws and
     * returns a BukkitTask.
     */
    public void runTaskLater(JavaPlugin plugin, long delay) {
        due = now + delay;
        tasks.add(this);
    }

    public static void tick(long ticks) {
        while (ticks-- > 0) {
            now++;
            for (BukkitRunnable task : List.copyOf(tasks))
                if (task.due <= now && tasks.remove(task))
                    task.run();
        }
    }
}
