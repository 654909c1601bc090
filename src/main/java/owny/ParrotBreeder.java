/*
 * Lets players breed parrots by right-clicking one with a seed while holding it in the main hand.
 * onEnable loads the timings and creates the keys before registering the listener, because the
 * handler reads them. Breeding state lives in each parrot's persistent data: a last-breed
 * timestamp drives the cooldown, and a baby marker blocks breeding until it is removed. A
 * successful pairing schedules the baby's spawn, and that task schedules its grow-up.
 */
package owny;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Parrot;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class ParrotBreeder extends JavaPlugin implements Listener {

    /**
     * Only these item types in the main hand start breeding; any other item leaves the interaction
     * untouched.
     */
    private final Set<Material> seedTypes = EnumSet.of(
            Material.WHEAT_SEEDS,
            Material.MELON_SEEDS,
            Material.PUMPKIN_SEEDS,
            Material.BEETROOT_SEEDS,
            Material.TORCHFLOWER_SEEDS,
            Material.PITCHER_POD);

    /**
     * Stores each parrot's last breeding time in epoch milliseconds.
     */
    private NamespacedKey cooldownKey;
    /**
     * Only whether this key is present matters: present means the parrot is still a baby and
     * cannot breed.
     */
    private NamespacedKey babyKey;

    private long cooldownMillis;
    private long growUpMillis;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        FileConfiguration config = getConfig();

        // Load configuration values (in seconds), convert to milliseconds
        cooldownMillis = config.getLong("breeding-cooldown-seconds", 240) * 1000;
        // The grow-up delay is later divided by 50 to get ticks, so the default 240 s gives 240000
        // ms and then 4800 ticks.
        growUpMillis = config.getLong("grow-up-seconds", 240) * 1000;

        cooldownKey = new NamespacedKey(this, "breeding_cooldown");
        babyKey = new NamespacedKey(this, "baby");

        Bukkit.getPluginManager().registerEvents(this, this);
        getLogger().info("ParrotBreeder enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("ParrotBreeder disabled.");
    }

    @EventHandler
    public void onParrotInteract(PlayerInteractEntityEvent event) {
        // Binding the pattern gives a typed parrot, and clicks on any other entity are ignored.
        if (!(event.getRightClicked() instanceof Parrot parrot))
            return;

        // The event can fire once per hand, so main-hand events are the only ones handled.
        if (event.getHand() != EquipmentSlot.HAND)
            return; // Main hand only

        ItemStack item = event.getPlayer().getInventory().getItemInMainHand();
        if (!seedTypes.contains(item.getType()))
            return;

        Player player = event.getPlayer();
        long now = System.currentTimeMillis();

        PersistentDataContainer pdcParrot = parrot.getPersistentDataContainer();

        Long lastBreed = pdcParrot.get(cooldownKey, PersistentDataType.LONG);
        // A parrot with no stored timestamp has never bred and may breed now, once grown.
        if (lastBreed != null && (now - lastBreed) < cooldownMillis
                || pdcParrot.get(babyKey, PersistentDataType.LONG) != null) {
            player.sendMessage("The parrot needs to rest before breeding again.");
            return;
        }

        // Start cooldown and consume seed
        pdcParrot.set(cooldownKey, PersistentDataType.LONG, now);
        item.setAmount(item.getAmount() - 1);
        showHearts(parrot);

        // Find nearby partner parrot within 5 blocks that is not on cooldown
        Parrot partner = parrot.getWorld().getNearbyEntities(parrot.getLocation(), 5, 5, 5).stream()
                .filter(e -> e instanceof Parrot && e != parrot)
                .map(e -> (Parrot) e)
                .filter(p -> {
                    Long cooldown = p.getPersistentDataContainer().get(cooldownKey, PersistentDataType.LONG);
                    // Only grown parrots off cooldown qualify, and the first one found in the 5-block
                    // box is taken.
                    return (cooldown == null || (now - cooldown) >= cooldownMillis)
                            && p.getPersistentDataContainer().get(babyKey, PersistentDataType.LONG) == null;
                })
                .findFirst().orElse(null);

        if (partner != null) {
            // The partner gets the same timestamp, so both parrots come off cooldown at the same
            // moment.
            partner.getPersistentDataContainer().set(cooldownKey, PersistentDataType.LONG, now);
            showHearts(partner);

            // Spawn child parrot after 3 seconds (60 ticks)
            new BukkitRunnable() {
                @Override
                public void run() {
                    // Spawns at the initiating parrot's position when the task runs, 60 ticks
                    // after the click.
                    Parrot baby = parrot.getWorld().spawn(parrot.getLocation(), Parrot.class);
                    // The stored value is the breeding time, but only the key's presence is
                    // checked.
                    baby.getPersistentDataContainer().set(babyKey, PersistentDataType.LONG, now);
                    showHearts(baby);

                    // Adult parrot after grow time (configured)
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            // The baby may have died or been unloaded during the wait, and then
                            // its marker is left as it is.
                            if (!baby.isValid())
                                return;
                            baby.getPersistentDataContainer().remove(babyKey);
                            baby.getWorld().spawnParticle(Particle.HEART, baby.getLocation(), 10, 0.3, 0.5, 0.3);
                        }
                    }.runTaskLater(ParrotBreeder.this, growUpMillis / 50); // Convert ms to ticks
                }
            }.runTaskLater(this, 60);
        }
    }

    /**
     * Lifts the particles half a block so they appear around the parrot's body instead of at its
     * feet.
     */
    private void showHearts(Parrot parrot) {
        parrot.getWorld().spawnParticle(Particle.HEART, parrot.getLocation().add(0, 0.5, 0), 8, 0.5, 0.5, 0.5);
    }
}
