package com.melvodor.jei;

import appeng.integration.modules.itemlists.CraftingHelper;
import appeng.menu.me.items.CraftingTermMenu;

import java.util.Optional;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;

import net.minecraft.class_1657;
import net.minecraft.class_3917;
import net.minecraft.class_3955;
import net.minecraft.class_8786;

public class AE2RecipeTransferHandler implements IRecipeTransferHandler<CraftingTermMenu, class_8786<class_3955>> {

    @Override
    public Class<? extends CraftingTermMenu> getContainerClass() {
        return CraftingTermMenu.class;
    }

    @Override
    public Optional<class_3917<CraftingTermMenu>> getMenuType() {
        // No menu type is given, so JEI matches this handler by the container class alone.
        return Optional.empty();
    }

    @Override
    public RecipeType<class_8786<class_3955>> getRecipeType() {
        return RecipeTypes.CRAFTING;
    }

    @Override
    public IRecipeTransferError transferRecipe(
            CraftingTermMenu container,
            class_8786<class_3955> recipe,
            IRecipeSlotsView recipeSlotsView,
            class_1657 player,
            boolean maxTransfer,
            boolean doTransfer) {

        // JEI also calls this with doTransfer false to check feasibility. The grid changes only on
        // a real transfer.
        if (doTransfer) {
            // Let AE2 fill the crafting grid from the network
            CraftingHelper.performTransfer(
                    container,
                    recipe.comp_1932(),
                    recipe.comp_1933(),
                    maxTransfer
            );
        }
        // Returning null tells JEI there is no error, in both the check and the transfer.
        return null;
    }
}
