/*
 * Fills an AE2 crafting terminal's grid with a requested recipe, taking items from the ME network
 * and the player's inventory and planning any intermediate crafts with a cascade solver. The grid
 * is first emptied into storage, then a pool of everything now available is handed to
 * CascadeSolver, whose plan drives the rest. Each item's net need comes from calculateNetConsumed.
 * Storage is drawn on first, and removeFromPlayerInventory covers the rest. If anything falls
 * short, everything taken is put back. Otherwise the grid is filled, leftovers are returned and
 * the menu is resynced, in that fixed order.
 */
package com.melvodor.executor;

import appeng.api.inventories.InternalInventory;
import appeng.api.networking.energy.IEnergySource;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.KeyCounter;
import appeng.api.storage.MEStorage;
import appeng.api.storage.StorageHelper;
import appeng.helpers.ICraftingGridMenu;
import appeng.menu.me.common.MEStorageMenu;
import appeng.menu.me.items.CraftingTermMenu;

import com.melvodor.solver.CascadePlan;
import com.melvodor.solver.CascadeSolver;
import com.melvodor.solver.InventoryPool;
import com.melvodor.solver.SubCraftStep;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3955;
import net.minecraft.class_8786;

public class AE2CraftExecutor {

    /**
     * Nothing changes unless the menu is both a crafting-grid menu and an ME storage menu with a
     * host inventory.
     */
    public static void execute(class_3222 player, class_1703 menu, class_8786<class_3955> targetRecipe, int craftCount) {
        if (!(menu instanceof ICraftingGridMenu gridMenu)) return;

        if (menu instanceof MEStorageMenu storageMenu) {

            // A missing host gives null storage. The early return after it runs before any item
            // moves.
            MEStorage storage = storageMenu.getHost() != null ? storageMenu.getHost().getInventory() : null;
            IEnergySource energy = gridMenu.getEnergySource();
            IActionSource actionSource = gridMenu.getActionSource();
            InternalInventory matrix = gridMenu.getCraftingMatrix();
            class_1661 playerInv = player.method_31548();

            if (storage == null) return;

            // ── Step 1: Return existing grid contents to the ME system ──
            for (int i = 0; i < matrix.size(); i++) {
                class_1799 existing = matrix.getStackInSlot(i);
                if (!existing.method_7960()) {
                    long inserted = StorageHelper.poweredInsert(
                            energy, storage, AEItemKey.of(existing), existing.method_7947(), actionSource);
                    // Storage may accept less than offered, for example when it is full or short
                    // of power. Whatever it refuses goes to the player, so the slot can be cleared
                    // without losing items: a 64-item stack with 40 inserted sends 24 to the
                    // player.
                    int notInserted = existing.method_7947() - (int) inserted;
                    if (notInserted > 0) {
                        playerInv.method_7398(new class_1799(existing.method_7909(), notInserted));
                    }
                    matrix.setItemDirect(i, class_1799.field_8037);
                }
            }

            // ── Step 2: Build InventoryPool from ME system + player inventory ──
            InventoryPool initialPool = new InventoryPool();

            // The snapshot is taken after the grid was emptied, so those returned items count as
            // available. Keys that are not item keys are skipped. Counts above the int range are
            // clamped to Integer.MAX_VALUE.
            KeyCounter available = storage.getAvailableStacks();
            for (var entry : available) {
                if (entry.getKey() instanceof AEItemKey itemKey) {
                    long count = entry.getLongValue();
                    if (count > 0) {
                        initialPool.add(itemKey.getItem(), (int) Math.min(count, Integer.MAX_VALUE));
                    }
                }
            }

            // Player slots go into the same pool, so the solver plans against network and player
            // totals combined.
            for (int i = 0; i < playerInv.method_5439(); i++) {
                class_1799 stack = playerInv.method_5438(i);
                if (!stack.method_7960()) {
                    initialPool.add(stack.method_7909(), stack.method_7947());
                }
            }

            // ── Step 3: Solve for the craft plan ──
            CascadeSolver solver = new CascadeSolver(
                    player.method_51469().method_8433(),
                    player.method_56673()
            );

            // A null plan means no way to craft was found. Nothing has been extracted yet, so no
            // rollback is needed; only the grid has been emptied.
            CascadePlan plan = solver.solve(initialPool, targetRecipe, craftCount);

            if (plan == null) {
                player.method_7353(
                        class_2561.method_43471("chat.melvodor.missing_ingredients")
                                .method_27692(class_124.field_1061),
                        true
                );
                return;
            }

            // ── Step 4: Pull all consumed items out of ME storage, then the player inventory ──
            Set<class_1792> allItems = new HashSet<>();
            for (SubCraftStep step : plan.subCrafts()) {
                allItems.addAll(step.consumedInputs());
            }
            for (class_1799 st : plan.gridSlots()) {
                if (!st.method_7960()) allItems.add(st.method_7909());
            }

            Map<class_1792, Integer> taken = new HashMap<>();
            boolean shortfall = false;
            for (class_1792 item : allItems) {
                int netConsumed = calculateNetConsumed(item, plan);
                if (netConsumed > 0) {
                    // The network is asked first, and the player inventory only covers what it
                    // could not supply.
                    long extracted = StorageHelper.poweredExtraction(
                            energy, storage, AEItemKey.of(item), netConsumed, actionSource);
                    int remainingToExtract = netConsumed - (int) extracted;
                    if (remainingToExtract > 0) {
                        remainingToExtract = removeFromPlayerInventory(playerInv, item, remainingToExtract);
                    }
                    // The amount recorded is what was really removed from both sources, so a
                    // rollback returns exactly that and no more.
                    taken.put(item, netConsumed - remainingToExtract);
                    if (remainingToExtract > 0) shortfall = true;
                }
            }

            // When the network and the player together gave less than the plan needs, everything
            // taken goes back, to the ME system first and then to the player, and the grid stays
            // empty.
            if (shortfall) {
                for (var entry : taken.entrySet()) {
                    long inserted = StorageHelper.poweredInsert(
                            energy, storage, AEItemKey.of(entry.getKey()), entry.getValue(), actionSource);
                    int notInserted = entry.getValue() - (int) inserted;
                    if (notInserted > 0) {
                        playerInv.method_7398(new class_1799(entry.getKey(), notInserted));
                    }
                }
                player.method_7353(
                        class_2561.method_43471("chat.melvodor.missing_ingredients")
                                .method_27692(class_124.field_1061),
                        true
                );
                return;
            }

            // ── Step 5: Place the recipe into the grid ──
            for (int i = 0; i < 9; i++) {
                class_1799 toPlace = plan.gridSlots()[i];
                matrix.setItemDirect(i, toPlace.method_7972());
            }

            // ── Step 6: Return leftover materials to ME system ──
            for (var leftover : plan.leftovers().entrySet()) {
                int amount = leftover.getValue();
                if (amount > 0) {
                    class_1792 item = leftover.getKey();
                    long inserted = StorageHelper.poweredInsert(
                            energy, storage, AEItemKey.of(item), amount, actionSource);
                    int notInserted = amount - (int) inserted;
                    if (notInserted > 0) {
                        playerInv.method_7398(new class_1799(item, notInserted));
                    }
                }
            }

            // ── Final UI Sync ──
            if (menu instanceof CraftingTermMenu term) {
                term.method_7609(matrix.toContainer());
            }
            menu.method_7623();

            // The sound plays only on the successful path; both failure paths return before it.
            player.method_17356(class_3417.field_15015.comp_349(), class_3419.field_15248, 0.4f, 1.0f);
        }
    }

    /**
     * Computes how many of an item must be taken from storage. Each occurrence in a step's
     * consumed inputs counts as one unit. Grid stacks add their counts. Each step's output and
     * remainders of the item are subtracted, and planned leftovers are added back.
     */
    private static int calculateNetConsumed(class_1792 item, CascadePlan plan) {
        int consumed = 0;
        for (SubCraftStep step : plan.subCrafts()) {
            for (class_1792 inp : step.consumedInputs()) {
                if (inp == item) consumed++;
            }
        }
        for (class_1799 gridStack : plan.gridSlots()) {
            if (!gridStack.method_7960() && gridStack.method_7909() == item) {
                consumed += gridStack.method_7947();
            }
        }

        // Example: two steps each list item A once and each produce 4 of item B, the grid uses 3
        // B, and 5 B are left over. For B the count is 3 − 8 + 5 = 0, so nothing is extracted; for
        // A it is 2.
        for (SubCraftStep step : plan.subCrafts()) {
            if (step.producedOutput().method_7909() == item) {
                consumed -= step.producedOutput().method_7947();
            }
            for (class_1799 rem : step.remainders()) {
                if (rem.method_7909() == item) consumed -= rem.method_7947();
            }
        }

        int leftover = plan.leftovers().getOrDefault(item, 0);
        consumed += leftover;

        // A negative result, where steps make more than the plan uses or keeps, clamps to 0. The
        // caller skips extraction for that item.
        return Math.max(0, consumed);
    }

    /**
     * Stacks are drained in slot order. The method returns 0 as soon as the amount is met, and
     * what it could not remove when the item runs out first.
     */
    private static int removeFromPlayerInventory(class_1661 inv, class_1792 item, int amount) {
        int remaining = amount;
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            if (!stack.method_7960() && stack.method_7909() == item) {
                int toTake = Math.min(stack.method_7947(), remaining);
                stack.method_7934(toTake);
                remaining -= toTake;
                if (remaining <= 0) return 0;
            }
        }
        return remaining;
    }
}
