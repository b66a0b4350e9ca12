/*
 * Drives the Cascade icon button that JEI draws on a crafting recipe. The button is always visible
 * but is active only while the local player has a crafting menu open, and its tooltip says so
 * otherwise. A press reads the recipe id and a display result item. With Ctrl it opens
 * AmountInputScreen; otherwise it sends a CascadeCraftPayload straight to the server with -1 when
 * Shift is held, or 1.
 */
package com.melvodor.jei;

import com.melvodor.client.gui.AmountInputScreen;
import com.melvodor.network.CascadeCraftPayload;
import com.melvodor.platform.Services;
import com.melvodor.solver.CascadeSolver;

import java.util.List;

import mezz.jei.api.gui.IRecipeLayoutDrawable;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.buttons.IButtonState;
import mezz.jei.api.gui.buttons.IIconButtonController;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.inputs.IJeiUserInput;
import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public class CascadeButtonController implements IIconButtonController {
    private final IRecipeLayoutDrawable<?> layoutDrawable;
    /**
     * One icon instance is shared by every button, since the drawable keeps no state.
     */
    private static final CascadeIconDrawable ICON = new CascadeIconDrawable();

    public CascadeButtonController(IRecipeLayoutDrawable<?> layoutDrawable) {
        this.layoutDrawable = layoutDrawable;
    }

    private boolean isCraftingContainerOpen() {
        Minecraft mc = Minecraft.getInstance();
        return mc.player != null && mc.player.containerMenu instanceof CraftingMenu;
    }

    @Override
    public void initState(IButtonState state) {
        state.setIcon(ICON);
        state.setVisible(true);
        state.setActive(isCraftingContainerOpen());
    }

    @Override
    public void updateState(IButtonState state) {
        // Checked again on every update, so the button turns on or off as the player opens or
        // closes a crafting table.
        state.setActive(isCraftingContainerOpen());
    }

    @Override
    public boolean onPress(IJeiUserInput input) {
        if (!isCraftingContainerOpen()) return false;
        // A simulated press returns true without opening a screen or sending anything.
        if (input.isSimulate()) return true;

        Identifier rid = null;
        ItemStack resultItem = ItemStack.EMPTY;

        if (layoutDrawable.getRecipe() instanceof RecipeHolder<?> holder) {
            // The result item only feeds the amount screen's icon; the server message carries just
            // the id.
            rid = holder.id().identifier();

            // Grab the output from JEI's UI
            List<IRecipeSlotView> outputSlots = layoutDrawable.getRecipeSlotsView().getSlotViews(RecipeIngredientRole.OUTPUT);
            if (!outputSlots.isEmpty()) {
                resultItem = outputSlots.get(0).getDisplayedItemStack().orElse(ItemStack.EMPTY);
            }

            // Fallback: if the displayed output is empty, take it from the recipe value
            // so the Amount Screen always has an icon.
            if (resultItem.isEmpty() && holder.value() instanceof CraftingRecipe cr) {
                resultItem = CascadeSolver.getRecipeResult(cr);
            }
        }

        // A recipe not wrapped in a RecipeHolder gives no id, so the press is reported as
        // unhandled.
        if (rid == null) return false;

        // Modifiers come from the input-with-modifiers object when one is present, or else from
        // the raw mask, where the value 2 is read as Ctrl and 1 as Shift.
        boolean ctrl = (input.getInputWithModifiers() != null && input.getInputWithModifiers().hasControlDown())
                || (input.getModifiers() & 2) != 0;
        boolean shift = (input.getInputWithModifiers() != null && input.getInputWithModifiers().hasShiftDown())
                || (input.getModifiers() & 1) != 0;

        // 1. Ctrl + Click: Open the Amount Input Screen
        if (ctrl) {
            // Passing the current screen lets the amount screen return to it on Craft, Cancel or
            // close.
            Screen parentScreen = getCurrentScreen();
            Minecraft.getInstance().setScreenAndShow(new AmountInputScreen(parentScreen, rid, resultItem));
            return true;
        }

        // 2. Shift + Click: Max Craft (-1)
        // 3. Normal Click: Craft 1 (1)
        int targetAmount = shift ? -1 : 1;
        Services.PLATFORM.sendToServer(new CascadeCraftPayload(rid, targetAmount));
        return true;
    }

    @Override
    public void getTooltips(ITooltipBuilder tooltip) {
        tooltip.add(Component.literal("Cascade Craft").withStyle(ChatFormatting.GOLD));
        tooltip.add(Component.literal("Click: Craft 1").withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.literal("Shift-Click: Craft Max").withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.literal("Ctrl-Click: Specify Amount").withStyle(ChatFormatting.GRAY));

        if (!isCraftingContainerOpen()) {
            tooltip.add(Component.literal("Requires open Crafting Table").withStyle(ChatFormatting.RED));
        }
    }

    // Reflection to find the current active screen
    private static Screen getCurrentScreen() {
        Minecraft mc = Minecraft.getInstance();
        try {
            return (Screen) Minecraft.class.getField("screen").get(mc);
        } catch (NoSuchFieldException e) {
            // Fall back to a screen accessor on the gui object
            try {
                Object guiObj = Minecraft.class.getField("gui").get(mc);
                return (Screen) guiObj.getClass().getMethod("screen").invoke(guiObj);
            } catch (Exception ex) {
                return null;
            }
        } catch (Exception ignored) {
            return null;
        }
    }
}
