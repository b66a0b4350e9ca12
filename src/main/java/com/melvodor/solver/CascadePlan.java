/*
 * Result of one solve: the raw request, how many target crafts fit, the sub-crafts in execution
 * order, the nine-slot grid to fill, and surplus produced items.
 */
package com.melvodor.solver;

import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public record CascadePlan(
        RecipeHolder<CraftingRecipe> targetRecipe,
        int requestedCrafts,
        int plannedCrafts,
        List<SubCraftStep> subCrafts,
        ItemStack[] finalGrid,
        Map<Item, Integer> leftovers
) {
}
