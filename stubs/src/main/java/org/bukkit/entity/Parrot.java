// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.persistence.PersistentDataContainer;

public class Parrot {
    private final Location location;
    private final PersistentDataContainer data = new PersistentDataContainer();

    public Parrot(Location location) { this.location = location; }

    public World getWorld() { return location.world(); }

    public Location getLocation() { return location; }

    /**
     * Only checks list membership, while Bukkit also checks that the entity is alive.
     */
    public boolean isValid() { return getWorld().parrots.contains(this); }

    public PersistentDataContainer getPersistentDataContainer() { return data; }
}
