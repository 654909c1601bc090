// Stand-in for a Minecraft world: its parrots; particles are printed.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Parrot;

public class World {
    public final List<Parrot> parrots = new ArrayList<>();

    /**
     * Only parrots, compared by position, not Bukkit's entity bounding boxes.
     */
    public List<Parrot> getNearbyEntities(Location at, double dx, double dy, double dz) {
        return parrots.stream().filter(parrot -> {
            Location l = parrot.getLocation();
            return Math.abs(l.x() - at.x()) <= dx && Math.abs(l.y() - at.y()) <= dy && Math.abs(l.z() - at.z()) <= dz;
        }).toList();
    }

    public Parrot spawn(Location location, Class<Parrot> type) {
        Parrot parrot = new Parrot(location);
        parrots.add(parrot);
        return parrot;
    }

    /**
     * Prints a line instead of showing particles.
     */
    public void spawnParticle(Particle particle, Location at, int count, double dx, double dy, double dz) {
        System.out.println(particle + " at " + at.x() + " " + at.y() + " " + at.z());
    }
}
