/*
 * Drives the amount screen that opens from a JEI button. It filters what is typed, sends a craft
 * request for the typed amount, and returns to the screen it was opened from on every exit. Each
 * open() starts NeoForge afresh and puts a new player with 64 logs at a crafting table.
 */
package com.melvodor.client.gui;

import static example.ExampleWorld.LOG;
import static example.ExampleWorld.PLANKS;
import static example.ExampleWorld.PLANKS_FROM_LOG;
import static example.ExampleWorld.RECIPES;
import static example.ExampleWorld.grid;
import static example.ExampleWorld.playerAtCraftingTable;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melvodor.Loaders;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class AmountInputScreenTest {
    private final Screen parent = new Screen(Component.literal("JEI")) { };
    private final ItemStack result = new ItemStack(PLANKS, 4);
    private ServerPlayer player;

    /** Opens the screen; its widgets are, in order, the amount box, Craft and Cancel. */
    private List<Object> open() {
        Loaders.startNeoForge();
        player = playerAtCraftingTable(RECIPES, new ItemStack(LOG, 64));
        // The parent is the screen every exit must return to, and the result stack is what the
        // screen draws.
        Minecraft.getInstance().setScreenAndShow(new AmountInputScreen(parent, PLANKS_FROM_LOG.id().identifier(), result));
        return Minecraft.getInstance().screen.children();
    }

    @Test
    void craftSendsTheTypedAmountAndReturnsToTheParent() {
        List<Object> widgets = open();
        EditBox amount = (EditBox) widgets.get(0);

        // Non-digits are dropped and the box holds at most 5 characters: "1a2b" becomes "12", and
        // "1234567" becomes "12345".
        amount.setValue("1a2b");
        assertEquals("12", amount.getValue());
        amount.setValue("1234567");
        assertEquals("12345", amount.getValue());
        amount.setValue("3");
        ((Button) widgets.get(1)).onPress();

        // Three planks crafts take one log each, so 3 logs land in the first grid slot.
        assertEquals("[3 oak_log, -, -, -, -, -, -, -, -]", grid(player));
        assertSame(parent, Minecraft.getInstance().screen);
    }

    @Test
    void zeroOrEmptySendNothingAndEveryExitReturnsToTheParent() {
        // Both 0 and an empty box send nothing, yet Craft still closes the screen.
        for (String typed : List.of("0", "")) {
            List<Object> widgets = open();
            ((EditBox) widgets.get(0)).setValue(typed);
            ((Button) widgets.get(1)).onPress();
            assertEquals("[-, -, -, -, -, -, -, -, -]", grid(player));
            assertSame(parent, Minecraft.getInstance().screen);
        }
        ((Button) open().get(2)).onPress();
        assertSame(parent, Minecraft.getInstance().screen);
        open();
        // Closing the screen directly also returns to the parent, and none of these exits put
        // anything in the grid.
        Minecraft.getInstance().screen.onClose();
        assertSame(parent, Minecraft.getInstance().screen);
        assertEquals("[-, -, -, -, -, -, -, -, -]", grid(player));
    }

    @Test
    void titleAndResultItemAreDrawn() {
        open();
        Screen screen = Minecraft.getInstance().screen;
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();

        screen.extractRenderState(graphics, 0, 0, 0);

        assertTrue(graphics.drawn.stream().anyMatch(drawn -> drawn.get(0).equals("Cascade Craft: Enter Amount")));
        // The second thing drawn is the result stack, 8 pixels left of centre and 25 above it. For
        // example, on a 200 by 200 screen it is drawn at 92, 75.
        assertEquals(List.of(result, screen.width / 2 - 8, screen.height / 2 - 25), graphics.drawn.get(1));
    }
}
