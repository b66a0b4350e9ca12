// Stand-in for Minecraft (host, not in the mod jar): any open menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class AbstractContainerMenu {
    /** The stand-in has no result slot to recompute. */
    public void slotsChanged(Inventory container) {
    }

    /** The stand-in has no client to send the slots to. */
    public void broadcastChanges() {
    }
}
