// Stand-in for Minecraft (host, not in the mod jar): the player's 36 slots.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    /**
     * Tops up stacks of the same item first, then fills empty slots, each up to the item's stack
     * size. The given stack shrinks by what was placed; false when some of it is left.
     */
    public boolean add(ItemStack stack) {
        for (boolean merging : new boolean[] {true, false}) {
            for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
                ItemStack slot = items[i];
                if (merging ? !slot.isEmpty() && slot.getItem() == stack.getItem() : slot.isEmpty()) {
                    int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - slot.getCount());
                    items[i] = new ItemStack(stack.getItem(), slot.getCount() + moved);
                    stack.shrink(moved);
                }
            }
        }
        return stack.isEmpty();
    }
}
