// Bukkit stand-in.
package org.bukkit.persistence;

import java.util.HashMap;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends HashMap<NamespacedKey, Long> {
    /**
     * The type argument is ignored, and only Long values are held.
     */
    public Long get(NamespacedKey key, PersistentDataType type) { return get(key); }

    public void set(NamespacedKey key, PersistentDataType type, Long value) { put(key, value); }
}
