// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;

/**
 * The target is any Object, not an Entity as in Bukkit.
 */
public record PlayerInteractEntityEvent(Player getPlayer, Object getRightClicked, EquipmentSlot getHand) {
}
