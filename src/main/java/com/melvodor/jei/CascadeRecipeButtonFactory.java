/*
 * Creates a CascadeButtonController only for recipes that are a RecipeHolder wrapping a
 * CraftingRecipe, and returns null for every other recipe JEI asks about.
 */
package com.melvodor.jei;

import mezz.jei.api.gui.IRecipeLayoutDrawable;
import mezz.jei.api.gui.buttons.IIconButtonController;
import mezz.jei.api.recipe.advanced.IRecipeButtonControllerFactory;

import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public class CascadeRecipeButtonFactory implements IRecipeButtonControllerFactory {
    @Override
    public <T> IIconButtonController createButtonController(IRecipeLayoutDrawable<T> layoutDrawable) {
        // Only show the Cascade button on crafting recipes
        if (layoutDrawable.getRecipe() instanceof RecipeHolder<?> holder) {
            if (holder.value() instanceof CraftingRecipe) {
                return new CascadeButtonController(layoutDrawable);
            }
        }
        
        return null;
    }
}
