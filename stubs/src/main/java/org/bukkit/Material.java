// Bukkit stand-in.
package org.bukkit;

/**
 * Only seed items here, unlike Bukkit's full item list.
 */
public enum Material {
    WHEAT_SEEDS, MELON_SEEDS, PUMPKIN_SEEDS, BEETROOT_SEEDS, TORCHFLOWER_SEEDS, PITCHER_POD
}
