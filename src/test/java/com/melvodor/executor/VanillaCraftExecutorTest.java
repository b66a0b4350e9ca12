/*
 * Runs the executor for a player at a crafting table and then checks the grid, the inventory and
 * the chat. Stacks already in the grid go back to the inventory first, the sub-crafts run from the
 * inventory, and the grid is then filled from the plan.
 */
package com.melvodor.executor;

import static example.ExampleWorld.LOG;
import static example.ExampleWorld.PLANKS;
import static example.ExampleWorld.RECIPES;
import static example.ExampleWorld.STICK;
import static example.ExampleWorld.WOODEN_PICKAXE;
import static example.ExampleWorld.grid;
import static example.ExampleWorld.inventory;
import static example.ExampleWorld.playerAtCraftingTable;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class VanillaCraftExecutorTest {
    private static void putInGrid(ServerPlayer player, int slot, ItemStack stack) {
        ((CraftingMenu) player.containerMenu).getInputGridSlots().get(slot).set(stack);
    }

    @Test
    void gridIsReturnedThenSubCraftsRunInTheInventoryAndTheGridIsFilled() {
        ServerPlayer player = playerAtCraftingTable(RECIPES, new ItemStack(LOG, 3));
        putInGrid(player, 4, new ItemStack(PLANKS, 2));

        VanillaCraftExecutor.execute(player, WOODEN_PICKAXE, 1);

        assertEquals("[1 oak_planks, 1 oak_planks, 1 oak_planks, -, 1 stick, -, -, 1 stick, -]", grid(player));
        // The two planks taken from the grid plus four from one log make 6. The sticks craft uses
        // 2 and the grid takes 3, leaving 1. Of its 4 sticks the grid takes 2, and logs fall from
        // 3 to 2.
        assertEquals("[2 oak_log, 1 oak_planks, 2 stick]", inventory(player));
        assertEquals(List.of(), player.messages);
    }

    @Test
    void nothingToPlanSendsTheMissingIngredientsMessage() {
        ServerPlayer player = playerAtCraftingTable(RECIPES, new ItemStack(STICK, 2));

        VanillaCraftExecutor.execute(player, WOODEN_PICKAXE, 1);

        // Sticks alone can't make planks, so no craft fits. The player gets this red line and the
        // inventory is left as it was.
        assertEquals(List.of(Component.literal("Missing ingredients for cascade craft!").withStyle(ChatFormatting.RED)), player.messages);
        assertEquals("[2 stick]", inventory(player));
    }

    @Test
    void nothingHappensWithoutAnOpenCraftingTable() {
        ServerPlayer player = playerAtCraftingTable(RECIPES, new ItemStack(LOG, 3));
        // With no open menu the executor returns without crafting anything or sending any message.
        player.containerMenu = null;

        VanillaCraftExecutor.execute(player, WOODEN_PICKAXE, 1);

        assertEquals("[3 oak_log]", inventory(player));
        assertEquals(List.of(), player.messages);
    }

    @Test
    void gridItemsThatDoNotFitAreDropped() {
        Item dirt = new Item("dirt", 64);
        // This is enough dirt for 36 slots of 64, which the test expects to fill the inventory.
        // The planks taken from the grid then have nowhere to go and are dropped, and with no
        // ingredients the grid stays empty.
        ServerPlayer player = playerAtCraftingTable(RECIPES, new ItemStack(dirt, 36 * 64));
        putInGrid(player, 0, new ItemStack(PLANKS, 2));

        VanillaCraftExecutor.execute(player, WOODEN_PICKAXE, 1);

        assertEquals("[2 oak_planks]", player.dropped.toString());
        assertEquals("[-, -, -, -, -, -, -, -, -]", grid(player));
    }
}
