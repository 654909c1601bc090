// Bukkit stand-in; load does the server's loading of a plugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Path dataFolder;
    private final FileConfiguration config = new FileConfiguration();

    public abstract void onEnable();

    public abstract void onDisable();

    public static JavaPlugin load(ClassLoader loader, Path pluginsFolder) throws Exception {
        FileConfiguration yml = new FileConfiguration();
        yml.load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getProperty("main")).getConstructor().newInstance();
        plugin.dataFolder = pluginsFolder.resolve(yml.getProperty("name"));
        plugin.onEnable();
        return plugin;
    }

    /**
     * Gives the JVM's global logger, not Bukkit's per-plugin logger.
     */
    public Logger getLogger() { return Logger.getGlobal(); }

    public FileConfiguration getConfig() { return config; }

    /**
     * Also loads the file into getConfig as Properties text, while Bukkit's only copies config.yml
     * and reads YAML later.
     */
    public void saveDefaultConfig() {
        try {
            Path file = Files.createDirectories(dataFolder).resolve("config.yml");
            if (Files.notExists(file))
                Files.copy(getClass().getResourceAsStream("/config.yml"), file);
            config.load(new StringReader(Files.readString(file)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
