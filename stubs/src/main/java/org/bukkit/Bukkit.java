// Stand-in for the Bukkit server; main loads a plugin jar and breeds two parrots.
package org.bukkit;

import java.lang.reflect.Method;
import java.net.*;
import java.nio.file.Path;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class Bukkit {
    private static Listener listener;

    public static Bukkit getPluginManager() { return new Bukkit(); }

    /**
     * Keeps only the latest listener, while Bukkit keeps every one.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { Bukkit.listener = listener; }

    public static void main(String[] args) throws Exception {
        URL[] jar = { Path.of(args[0]).toUri().toURL() };
        JavaPlugin plugin = JavaPlugin.load(new URLClassLoader(jar), Path.of("plugins"));
        World world = new World();
        Object click = new PlayerInteractEntityEvent(new Player(new ItemStack(Material.WHEAT_SEEDS, 5)),
                world.spawn(new Location(world, 0, 64, 0), Parrot.class), EquipmentSlot.HAND);
        world.spawn(new Location(world, 3, 64, 0), Parrot.class);
        // Every @EventHandler gets this click whatever event type it declares, unlike Bukkit.
        for (Method handler : listener.getClass().getMethods())
            if (handler.isAnnotationPresent(EventHandler.class))
                handler.invoke(listener, click);
        BukkitRunnable.tick(60 + 20 * plugin.getConfig().getLong("grow-up-seconds", 240));
        plugin.onDisable();
    }
}
