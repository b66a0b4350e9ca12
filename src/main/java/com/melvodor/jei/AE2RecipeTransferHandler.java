/*
 * Registers with JEI as the recipe-transfer handler for AE2's crafting terminal, for vanilla
 * crafting recipes. When JEI performs a transfer, the recipe's id and value and the max-transfer
 * flag go to AE2's CraftingHelper, which fills the grid. No error is ever reported back.
 */
package com.melvodor.jei;

import appeng.integration.modules.itemlists.CraftingHelper;
import appeng.menu.me.items.CraftingTermMenu;

import java.util.Optional;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public class AE2RecipeTransferHandler implements IRecipeTransferHandler<CraftingTermMenu, RecipeHolder<CraftingRecipe>> {

    @Override
    public Class<? extends CraftingTermMenu> getContainerClass() {
        return CraftingTermMenu.class;
    }

    @Override
    public Optional<MenuType<CraftingTermMenu>> getMenuType() {
        // An empty menu type leaves matching to the container class returned above.
        return Optional.empty();
    }

    @Override
    public RecipeType<RecipeHolder<CraftingRecipe>> getRecipeType() {
        return RecipeTypes.CRAFTING;
    }

    @Override
    public IRecipeTransferError transferRecipe(
            CraftingTermMenu container,
            RecipeHolder<CraftingRecipe> recipe,
            IRecipeSlotsView recipeSlotsView,
            Player player,
            boolean maxTransfer,
            boolean doTransfer) {

        // When JEI only checks a transfer without performing it, nothing is done. The null return
        // still reports success, so the transfer is always offered.
        if (doTransfer) {
            // Let AE2 fill the crafting grid from the network
            CraftingHelper.performTransfer(
                    container,
                    recipe.id(),
                    recipe.value(),
                    maxTransfer
            );
        }
        return null;
    }
}
