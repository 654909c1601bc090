// Bukkit stand-in.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The name is neither lowercased nor checked, unlike Bukkit.
 */
public record NamespacedKey(JavaPlugin plugin, String name) {
}
