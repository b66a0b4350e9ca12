// Stand-in for Minecraft (host, not in the mod jar): a recipe for the crafting grid.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public interface CraftingRecipe extends Recipe<CraftingInput> {
    ItemStack assemble(CraftingInput input);

    PlacementInfo placementInfo();
}
