/*
 * Runs a cascade craft on the server for a player who has a crafting table open. It first empties
 * the crafting grid into the inventory, tallies the inventory into an InventoryPool, and asks
 * CascadeSolver for a plan. Each sub-craft then removes its inputs from the inventory one item at
 * a time and adds its output. Finally the plan's nine-cell final grid is pulled out of the
 * inventory into the grid slots.
 */
package com.melvodor.executor;

import com.melvodor.solver.CascadePlan;
import com.melvodor.solver.CascadeSolver;
import com.melvodor.solver.InventoryPool;
import com.melvodor.solver.SubCraftStep;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

public class VanillaCraftExecutor {

    public static void execute(ServerPlayer player, RecipeHolder<CraftingRecipe> recipeHolder, int targetAmount) {

        // ensure the player actually has the crafting UI open
        if (!(player.containerMenu instanceof CraftingMenu menu)) {
            return; // abort if the crafting table is not open
        }

        Inventory inv = player.getInventory();

        // Clear the crafting grid back into the inventory BEFORE calculating,
        // so items already placed in the grid are counted.
        List<Slot> inputGridSlots = menu.getInputGridSlots();
        // Only the first nine grid slots are touched. An item that does not fit in the inventory
        // is dropped by the player before its slot is cleared.
        for (int i = 0; i < 9 && i < inputGridSlots.size(); i++) {
            Slot s = inputGridSlots.get(i);
            if (s.hasItem()) {
                ItemStack toReturn = s.getItem();
                if (!inv.add(toReturn)) {
                    player.drop(toReturn, false); // Drop on ground if inventory full
                }
                s.set(ItemStack.EMPTY);
            }
        }

        InventoryPool pool = buildPlayerPool(player);

        // Use the server-side recipe manager
        RecipeManager recipeManager = player.level().getServer().getRecipeManager();
        CascadeSolver solver = new CascadeSolver(recipeManager);

        CascadePlan plan = solver.solve(pool, recipeHolder, targetAmount);

        // A null plan stops here after the grid has already been emptied, so those items stay in
        // the inventory or on the ground. The true flag shows the message on the action bar rather
        // than in chat.
        if (plan == null) {
            player.sendSystemMessage(Component.literal("Missing ingredients for cascade craft!").withStyle(ChatFormatting.RED), true);
            return;
        }

        // Execute the Sub-Crafts
        for (SubCraftStep step : plan.subCrafts()) {
            // Consume required items from player inventory
            for (Item ingredient : step.consumedInputs()) {
                // One item is removed per list entry, so a list naming the plank twice removes two
                // planks.
                consumeOneFromPlayerInventory(player, ingredient);
            }
            // Add produced output directly to player inventory
            ItemStack result = step.producedOutput().copy();
            if (!inv.add(result)) {
                player.drop(result, false);
            }
        }

        // Pull the final grid items directly into the game's internal crafting slots
        ItemStack[] finalGrid = plan.finalGrid();
        for (int i = 0; i < 9 && i < inputGridSlots.size(); i++) {
            ItemStack stackNeeded = finalGrid[i];
            if (!stackNeeded.isEmpty()) {
                // Fewer items than the cell asks for can come back; whatever was found is placed,
                // and a cell where nothing was found stays empty.
                int extracted = pullFromPlayerInventory(player, stackNeeded.getItem(), stackNeeded.getCount());

                if (extracted > 0) {
                    inputGridSlots.get(i).set(new ItemStack(stackNeeded.getItem(), extracted));
                }
            }
        }

        // Sync everything back to the client
        // This triggers vanilla's internal logic to recalculate the output slot
        menu.slotsChanged(inv);
        menu.broadcastChanges();
    }

    /**
     * Sums counts per Item across every inventory slot, so stacks of 64 and 10 oak planks give 74.
     * Because the map is keyed by Item alone, stacks that differ only in their data merge into one
     * entry.
     */
    public static InventoryPool buildPlayerPool(ServerPlayer player) {
        Map<Item, Integer> map = new HashMap<>();
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack s = inv.getItem(i);
            if (!s.isEmpty()) {
                map.put(s.getItem(), map.getOrDefault(s.getItem(), 0) + s.getCount());
            }
        }
        return new InventoryPool(map);
    }

    /**
     * Takes one item from the first matching slot in slot order and reports whether any was found.
     * A slot that empties is reset to ItemStack.EMPTY.
     */
    private static boolean consumeOneFromPlayerInventory(ServerPlayer player, Item item) {
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack s = inv.getItem(i);
            if (!s.isEmpty() && s.getItem() == item) {
                s.shrink(1);
                if (s.isEmpty()) inv.setItem(i, ItemStack.EMPTY);
                return true;
            }
        }
        return false;
    }

    /**
     * Takes up to max across slots in order. With max 10 over slots holding 4 and 8, it takes 4
     * and then 6, leaves 2 behind, and returns 10. It returns less than max when the inventory
     * runs short.
     */
    private static int pullFromPlayerInventory(ServerPlayer player, Item item, int max) {
        Inventory inv = player.getInventory();
        int pulled = 0;
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack s = inv.getItem(i);
            if (!s.isEmpty() && s.getItem() == item) {
                int take = Math.min(s.getCount(), max - pulled);
                s.shrink(take);
                if (s.isEmpty()) inv.setItem(i, ItemStack.EMPTY);
                pulled += take;
                if (pulled >= max) break;
            }
        }
        return pulled;
    }
}
