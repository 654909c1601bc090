// Bukkit stand-in: only longs are stored here.
package org.bukkit.persistence;

public enum PersistentDataType {
    LONG
}
