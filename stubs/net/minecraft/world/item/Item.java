// Stand-in for Minecraft (host, not in the mod jar): an item, named, with its stack size.
package net.minecraft.world.item;

public class Item {
    private final String name;
    final int maxStackSize;

    public Item(String name, int maxStackSize) {
        this.name = name;
        this.maxStackSize = maxStackSize;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this, 1);
    }

    @Override
    public String toString() {
        return name;
    }
}
