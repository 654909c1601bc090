// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.Properties;

public class FileConfiguration extends Properties {
    /**
     * Reads Properties text, not YAML. Text that is not a number throws here, where Bukkit returns
     * def.
     */
    public long getLong(String path, long def) {
        return Long.parseLong(getProperty(path, String.valueOf(def)));
    }
}
