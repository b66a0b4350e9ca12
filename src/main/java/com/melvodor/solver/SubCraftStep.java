/*
 * One intermediate craft in a plan: its recipe, the items placed in its grid, and the full stack
 * it yields.
 */
package com.melvodor.solver;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public record SubCraftStep(
        RecipeHolder<CraftingRecipe> recipe,
        List<Item> consumedInputs,
        ItemStack producedOutput
) {
}
