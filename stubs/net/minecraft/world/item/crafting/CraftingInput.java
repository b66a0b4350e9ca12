// Stand-in for Minecraft (host, not in the mod jar): the grid a recipe is assembled from.
package net.minecraft.world.item.crafting;

public final class CraftingInput {
    public static final CraftingInput EMPTY = new CraftingInput();
}
