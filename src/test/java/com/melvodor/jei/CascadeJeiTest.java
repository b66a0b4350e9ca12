/*
 * Checks the JEI side of the mod. The plugin registers one recipe button factory, which makes a
 * Cascade button only for a crafting recipe inside a holder. A press is read from the click's
 * input and modifiers. Without a crafting table the button is inactive and its tooltip gives the
 * reason. The test also covers the icon's drawing and the AE2 transfer handler, which is
 * registered only when ae2 is loaded. Tests that press the button call Loaders.startNeoForge
 * first, because a press sends through the platform hooks.
 */
package com.melvodor.jei;

import static example.ExampleWorld.LOG;
import static example.ExampleWorld.PLANKS_FROM_LOG;
import static example.ExampleWorld.RECIPES;
import static example.ExampleWorld.grid;
import static example.ExampleWorld.playerAtCraftingTable;
import static example.ExampleWorld.recipe;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import appeng.integration.modules.itemlists.CraftingHelper;
import appeng.menu.me.items.CraftingTermMenu;

import com.melvodor.Loaders;
import com.melvodor.client.gui.AmountInputScreen;

import java.util.List;
import java.util.Map;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.IRecipeLayoutDrawable;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.buttons.IButtonState;
import mezz.jei.api.gui.buttons.IIconButtonController;
import mezz.jei.api.gui.inputs.IJeiUserInput;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.registration.IAdvancedRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.neoforged.fml.ModList;

import org.junit.jupiter.api.Test;

class CascadeJeiTest {
    /**
     * No key input, 0 as the second value, and not simulated. The presses below change one of
     * these at a time.
     */
    private static final IJeiUserInput CLICK = new IJeiUserInput(null, 0, false);

    /** The button JEI shows for a recipe, through the plugin's registered factory. */
    private static IIconButtonController button(Object recipe) {
        IAdvancedRegistration registration = new IAdvancedRegistration();
        new CascadeJeiPlugin().registerAdvanced(registration);
        assertEquals(1, registration.recipeButtonFactories.size());
        // Each call registers a fresh plugin, so exactly one factory is expected every time.
        return registration.recipeButtonFactories.get(0).createButtonController(new IRecipeLayoutDrawable<>(recipe, ItemStack.EMPTY));
    }

    @Test
    void onlyCraftingRecipesInAHolderGetAButton() {
        assertInstanceOf(CascadeButtonController.class, button(PLANKS_FROM_LOG));
        // A holder whose recipe isn't a crafting recipe gets no button (null), and so does a bare
        // crafting recipe without its holder.
        assertNull(button(recipe("charcoal", new Recipe<>() { })));
        assertNull(button(PLANKS_FROM_LOG.value()));
    }

    @Test
    void pressesSendOneAFullStackOrOpenTheAmountScreen() {
        Loaders.startNeoForge();
        ServerPlayer player = playerAtCraftingTable(RECIPES, new ItemStack(LOG, 5));
        Screen jeiScreen = new Screen(Component.literal("JEI")) { };
        // This is the screen open at press time; the amount screen must return to it.
        Minecraft.getInstance().screen = jeiScreen;
        IIconButtonController button = button(PLANKS_FROM_LOG);
        IButtonState state = new IButtonState();
        button.initState(state);
        assertTrue(state.active);
        assertInstanceOf(CascadeIconDrawable.class, state.icon);

        // A simulated press still reports true but sends nothing.
        assertTrue(button.onPress(new IJeiUserInput(null, 0, true)));
        assertEquals("[-, -, -, -, -, -, -, -, -]", grid(player), "a simulated press sends nothing");
        assertTrue(button.onPress(CLICK));
        // A plain click asks for one craft: one planks craft puts 1 log in the grid.
        assertEquals("[1 oak_log, -, -, -, -, -, -, -, -]", grid(player));
        assertTrue(button.onPress(new IJeiUserInput(null, 1, false)));
        // Shift asks for a full stack of the result, 64 planks or 16 crafts. The player holds only
        // 5 logs, counting the one just placed, which the executor takes back first, so 5 crafts
        // fit.
        assertEquals("[5 oak_log, -, -, -, -, -, -, -, -]", grid(player), "Shift asks for a full stack");

        // The modifier value that the example calls CTRL opens the amount screen instead of
        // sending anything.
        assertTrue(button.onPress(new IJeiUserInput(new InputWithModifiers(2), 0, false)));
        AmountInputScreen amountScreen = assertInstanceOf(AmountInputScreen.class, Minecraft.getInstance().screen);
        amountScreen.onClose();
        assertSame(jeiScreen, Minecraft.getInstance().screen);
    }

    @Test
    void withoutACraftingTableTheButtonIsInactiveAndSaysWhy() {
        Loaders.startNeoForge();
        ServerPlayer player = playerAtCraftingTable(RECIPES, new ItemStack(LOG, 5));
        IIconButtonController button = button(PLANKS_FROM_LOG);
        // The menu is removed after the button is made, so updateState has to look at the current
        // menu, not at the one present when the button was made.
        player.containerMenu = null;
        IButtonState state = new IButtonState();
        ITooltipBuilder tooltip = new ITooltipBuilder();

        button.updateState(state);
        button.getTooltips(tooltip);

        assertFalse(state.active);
        assertFalse(button.onPress(CLICK));
        assertEquals(5, tooltip.lines.size());
        assertEquals(Component.literal("Requires open Crafting Table").withStyle(ChatFormatting.RED), tooltip.lines.get(4));
    }

    @Test
    void iconIsAnOrangeShadowedCCentredTwoPixelsDown() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        new CascadeIconDrawable().draw(graphics, 10, 20);

        // The C is centred across 13 pixels with integer division. For example, a C 6 pixels wide
        // gives (13 - 6) / 2 = 3, so it is drawn at x 13, and y is 20 + 2.
        int x = 10 + (13 - Minecraft.getInstance().font.width("C")) / 2;
        assertEquals(List.of(List.of("C", x, 22, 0xFFFFAA00, true)), graphics.drawn);
    }

    @Test
    void ae2TransferHandlerIsRegisteredOnlyWithAe2AndTransfersOnlyForReal() {
        Loaders.startNeoForge();
        IRecipeTransferRegistration registration = new IRecipeTransferRegistration();
        new CascadeJeiPlugin().registerRecipeTransferHandlers(registration);
        assertEquals(Map.of(), registration.handlers);

        // The second registration sees ae2 only for that call. The finally block removes it again
        // so that later tests see the usual mod list.
        ModList.get().loaded.add("ae2");
        try {
            new CascadeJeiPlugin().registerRecipeTransferHandlers(registration);
        } finally {
            ModList.get().loaded.remove("ae2");
        }
        @SuppressWarnings("unchecked")
        var handler = (IRecipeTransferHandler<CraftingTermMenu, Object>) registration.handlers.get(RecipeTypes.CRAFTING);
        CraftingTermMenu terminal = new CraftingTermMenu();
        // TRANSFERS is a static list shared by every run, so it is cleared before the handler is
        // called.
        CraftingHelper.TRANSFERS.clear();

        // The last argument false is the check-only call, which reaches no transfer. With true,
        // AE2's helper receives the menu, the id, the recipe and maxTransfer. Both calls return
        // null, which JEI reads as no error.
        assertNull(handler.transferRecipe(terminal, PLANKS_FROM_LOG, null, null, true, false));
        assertEquals(List.of(), CraftingHelper.TRANSFERS);
        assertNull(handler.transferRecipe(terminal, PLANKS_FROM_LOG, null, null, true, true));
        assertEquals(List.of(List.of(terminal, PLANKS_FROM_LOG.id(), PLANKS_FROM_LOG.value(), true)), CraftingHelper.TRANSFERS);
    }
}
