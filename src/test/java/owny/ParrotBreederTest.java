/*
 * Loads the plugin and drives its parrot-interaction handler through the stub world and scheduler.
 * The plugin must be loaded before any click, since click calls into it. Every click builds a new
 * event for a player whose main hand is the one shared seed stack, so the seed count carries over
 * from click to click. The test covers an off-hand click, a click on a non-parrot target, repeated
 * clicks, a partner six blocks away, the 60-tick wait before the baby appears and the clearing of
 * the baby's data after 4800 ticks.
 */
package owny;

import static org.junit.Assert.*;

import java.nio.file.Path;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.Test;

public class ParrotBreederTest {
    private final World world = new World();
    private final ItemStack seeds = new ItemStack(Material.WHEAT_SEEDS, 5);
    private ParrotBreeder plugin;

    /**
     * The partner is spawned first, so it comes before the returned parrot in world.parrots. Both
     * sit at y = z = 0, so only x sets their distance.
     */
    private Parrot pair(double x, double partnerX) {
        world.spawn(new Location(world, partnerX, 0, 0), Parrot.class);
        return world.spawn(new Location(world, x, 0, 0), Parrot.class);
    }

    private void click(Object clicked, EquipmentSlot hand) {
        plugin.onParrotInteract(new PlayerInteractEntityEvent(new Player(seeds), clicked, hand));
    }

    @Test
    public void breedsOnAMainHandClickWithARestedParrotWithinFiveBlocks() throws Exception {
        // Config is kept under target/<plugin name>/config.yml, because saveDefaultConfig resolves
        // against this folder.
        plugin = (ParrotBreeder) JavaPlugin.load(getClass().getClassLoader(), Path.of("target"));
        Parrot parrot = pair(0, 5);
        click(parrot, EquipmentSlot.OFF_HAND);
        click(seeds, EquipmentSlot.HAND);
        assertEquals(5, seeds.getAmount());
        click(parrot, EquipmentSlot.HAND);
        click(parrot, EquipmentSlot.HAND);
        // This partner is 6 blocks away, one past the pair at 0 and 5, which the inclusive
        // distance check still counts as within range.
        click(pair(20, 26), EquipmentSlot.HAND);
        // Ticking 59 and then 1 shows the baby appears exactly 60 ticks after the clicks.
        BukkitRunnable.tick(59);
        assertEquals(4, world.parrots.size());
        BukkitRunnable.tick(1);
        assertEquals(5, world.parrots.size());
        // Index 4 is the fifth parrot, the one spawned at tick 60. Its container is held so it can
        // be checked after it grows up.
        var baby = world.parrots.get(4).getPersistentDataContainer();
        click(world.parrots.get(4), EquipmentSlot.HAND);
        assertEquals(3, seeds.getAmount());
        assertTrue(baby.containsKey(new NamespacedKey(plugin, "baby")));
        // 4800 ticks is 240 seconds at 20 ticks per second, the grow-up default that the stub main
        // also uses.
        BukkitRunnable.tick(4800);
        assertTrue(baby.isEmpty());
    }
}
