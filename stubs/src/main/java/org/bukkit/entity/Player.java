// Stand-in for a Minecraft player: it is its own inventory; messages are printed.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public record Player(ItemStack getItemInMainHand) {
    public Player getInventory() { return this; }

    public void sendMessage(String message) { System.out.println(message); }
}
