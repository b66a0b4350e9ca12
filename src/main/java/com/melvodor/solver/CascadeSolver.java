/*
 * Plans chain crafting from a snapshot of item counts: how many copies of a target crafting recipe
 * can be made, crafting missing ingredients from other recipes first. The constructor indexes
 * crafting recipes by result item. solve simulates one target craft at a time, and
 * solveRecipeToGrid places each ingredient through resolveIngredient. resolveIngredient takes the
 * item from stock or recursively solves a producing recipe. All trial work runs on pool copies,
 * which are dropped when a step fails, so a failed attempt does not alter committed state.
 */
package com.melvodor.solver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapedRecipe;

public class CascadeSolver {

    /**
     * Keyed by the item a recipe yields for an empty input. Recipes whose result comes out empty
     * that way are left out of this index.
     */
    private final Map<Item, List<RecipeHolder<CraftingRecipe>>> recipesByResult = new HashMap<>();
    private final List<RecipeHolder<CraftingRecipe>> allCraftingRecipes = new ArrayList<>();

    public CascadeSolver(RecipeManager recipeManager) {
        for (RecipeHolder<?> holder : recipeManager.getRecipes()) {
            if (holder.value() instanceof CraftingRecipe craftingRecipe) {
                @SuppressWarnings("unchecked")
                RecipeHolder<CraftingRecipe> typedHolder = (RecipeHolder<CraftingRecipe>) holder;
                allCraftingRecipes.add(typedHolder);

                ItemStack result = getRecipeResult(craftingRecipe);
                if (!result.isEmpty()) {
                    recipesByResult.computeIfAbsent(result.getItem(), k -> new ArrayList<>()).add(typedHolder);
                }
            }
        }
    }

    /**
     * The result is obtained by assembling against an empty crafting input. Any exception is
     * caught and turned into EMPTY, which every caller treats as no usable result.
     */
    public static ItemStack getRecipeResult(CraftingRecipe recipe) {
        try {
            return recipe.assemble(CraftingInput.EMPTY);
        } catch (Exception e) {
            return ItemStack.EMPTY;
        }
    }

    /**
     * Returns null if the target has no computable result or not even one craft can be planned.
     * The passed pool is only read, since all consumption happens on copies of it.
     */
    public CascadePlan solve(InventoryPool pool, RecipeHolder<CraftingRecipe> targetHolder, int requestedCrafts) {
        CraftingRecipe targetRecipe = targetHolder.value();
        ItemStack result = getRecipeResult(targetRecipe);
        if (result.isEmpty()) return null;

        int maxStack = result.getMaxStackSize();
        // Crafts are capped at the result's stack size. For example, a request of 100 for an item
        // stacking to 64 plans at most 64, and a request of 0 or less also aims for 64.
        int target = requestedCrafts <= 0 ? maxStack : Math.min(requestedCrafts, maxStack);

        InventoryPool workingPool = pool.copy();
        List<SubCraftStep> totalSubCrafts = new ArrayList<>();

        // Per-slot item and count accumulated over committed crafts. Each committed craft adds one
        // item to every slot it fills.
        int[] cumulativeCounts = new int[9];
        Item[] cumulativeItems = new Item[9];
        Map<Item, Integer> producedItems = new HashMap<>();

        int successfulCrafts = 0;

        // Simulate one craft at a time; stop at the first one that cannot be resolved or stacked into the grid
        for (int i = 0; i < target; i++) {
            // A throwaway copy, so a craft that fails part-way leaves workingPool and
            // totalSubCrafts untouched.
            InventoryPool simPool = workingPool.copy();
            List<SubCraftStep> simSteps = new ArrayList<>();
            Set<Identifier> visited = new HashSet<>();
            // Marking the target visited stops any sub-craft chain from looping back into crafting
            // the target itself.
            visited.add(targetHolder.id().identifier());
            // Each slot starts with the item it already holds, so later crafts keep to that item.
            Item[] simItems = cumulativeItems.clone();

            if (solveRecipeToGrid(targetRecipe, simPool, simSteps, visited, simItems, 0)) {
                boolean valid = true;
                for (int slot = 0; slot < 9; slot++) {
                    if (simItems[slot] != null) {
                        // A slot is full once one more item would pass its stack size. For
                        // example, a slot already holding 16 of an item stacking to 16 ends the
                        // loop.
                        if (cumulativeCounts[slot] + 1 > simItems[slot].getDefaultInstance().getMaxStackSize()) {
                            valid = false;
                            break;
                        }
                        // A slot must keep one item type across crafts, since the final grid holds
                        // a single stack per slot.
                        if (cumulativeItems[slot] != null && cumulativeItems[slot] != simItems[slot]) {
                            valid = false;
                            break;
                        }
                    }
                }

                if (valid) {
                    workingPool = simPool;
                    totalSubCrafts.addAll(simSteps);
                    for (SubCraftStep step : simSteps) {
                        Item item = step.producedOutput().getItem();
                        producedItems.put(item, producedItems.getOrDefault(item, 0) + step.producedOutput().getCount());
                    }
                    for (int slot = 0; slot < 9; slot++) {
                        if (simItems[slot] != null) {
                            cumulativeCounts[slot]++;
                            cumulativeItems[slot] = simItems[slot];
                        }
                    }
                    successfulCrafts++;
                    continue;
                }
            }
            // Reached when resolving fails or a slot check fails. The loop stops at the first
            // failure rather than skipping ahead.
            break;
        }

        if (successfulCrafts == 0) return null;

        ItemStack[] finalGrid = new ItemStack[9];
        for (int slot = 0; slot < 9; slot++) {
            if (cumulativeItems[slot] != null && cumulativeCounts[slot] > 0) {
                finalGrid[slot] = new ItemStack(cumulativeItems[slot], cumulativeCounts[slot]);
            } else {
                finalGrid[slot] = ItemStack.EMPTY;
            }
        }

        // Sub-craft outputs that end up above the original stock are reported as leftovers
        Map<Item, Integer> remainingLeftovers = new HashMap<>();
        for (Map.Entry<Item, Integer> entry : producedItems.entrySet()) {
            Item item = entry.getKey();
            // Only the surplus over the original stock counts. Example: two target crafts each
            // need one of an item crafted in batches of 4. The first craft makes 4 and returns 3
            // to the pool, and the second takes one of those, so 2 are reported.
            int unused = Math.max(0, workingPool.getStock(item) - pool.getStock(item));
            if (unused > 0) {
                remainingLeftovers.put(item, unused);
            }
        }

        return new CascadePlan(targetHolder, requestedCrafts, successfulCrafts, totalSubCrafts, finalGrid, remainingLeftovers);
    }

    /**
     * Fills outGrid with the item chosen for each ingredient, consuming from pool and appending
     * needed sub-crafts to steps. It returns false at the first unmet ingredient, with pool and
     * steps already partly changed, which is why both callers pass copies.
     */
    private boolean solveRecipeToGrid(CraftingRecipe recipe, InventoryPool pool, List<SubCraftStep> steps, Set<Identifier> visited, Item[] outGrid, int depth) {
        // Depth rises by two per nested recipe, one here and one in resolveIngredient. Starting at
        // 0, this allows up to eight levels of sub-recipes below the target.
        if (depth > 16) return false;

        if (recipe instanceof ShapedRecipe shapedRecipe) {
            int width = shapedRecipe.getWidth();
            int height = shapedRecipe.getHeight();
            List<Optional<Ingredient>> ingredients = shapedRecipe.getIngredients();

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Shaped patterns are anchored at the top-left of the 3-wide grid, while
                    // ingredients are indexed by recipe width. For example, x=1, y=1 in a 2x2
                    // recipe reads ingredient 3 and writes slot 4.
                    int outSlot = y * 3 + x;
                    int inIndex = y * width + x;
                    if (inIndex < ingredients.size()) {
                        Optional<Ingredient> optIng = ingredients.get(inIndex);
                        if (optIng.isPresent() && !optIng.get().isEmpty()) {
                            Item matched = resolveIngredient(optIng.get(), outGrid[outSlot], pool, steps, visited, depth + 1);
                            if (matched != null) {
                                outGrid[outSlot] = matched;
                            } else {
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        } else {
            // Other recipe kinds fill slots from 0 upward in ingredient order, skipping empty
            // ingredients. A recipe needing more than nine slots fails.
            List<Ingredient> ingredients = recipe.placementInfo().ingredients();
            int slotIndex = 0;
            for (Ingredient ingredient : ingredients) {
                if (ingredient.isEmpty()) continue;
                if (slotIndex >= 9) return false;
                Item matched = resolveIngredient(ingredient, outGrid[slotIndex], pool, steps, visited, depth + 1);
                if (matched != null) {
                    outGrid[slotIndex++] = matched;
                } else {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Returns the item that satisfies one ingredient, or null. Without stock, it tries each
     * matching item's recipes in index order, and the first recipe that solves fully on a pool
     * copy is committed.
     */
    private Item resolveIngredient(Ingredient ingredient, Item slotItem, InventoryPool pool, List<SubCraftStep> steps, Set<Identifier> visited, int depth) {
        // Existing stock is preferred: the item the slot already holds while it lasts, else the
        // matching item with the largest count.
        Item bestItem = slotItem != null && pool.getStock(slotItem) > 0 ? slotItem : pool.findBestMatching(ingredient);
        if (bestItem != null) {
            // The item is taken at once, so later ingredients of the same craft see the reduced
            // stock.
            pool.consume(bestItem, 1);
            return bestItem;
        }

        List<Item> matchingItems = new ArrayList<>();
        ingredient.items().forEach(h -> matchingItems.add(h.value()));

        for (Item item : matchingItems) {
            List<RecipeHolder<CraftingRecipe>> possibleRecipes = recipesByResult.get(item);
            if (possibleRecipes != null && !possibleRecipes.isEmpty()) {
                for (var recipeHolder : possibleRecipes) {
                    Identifier id = recipeHolder.id().identifier();
                    // Recipes already on the current chain are skipped, which stops cycles such as
                    // two items that craft into each other.
                    if (visited.contains(id)) continue;

                    InventoryPool branchPool = pool.copy();
                    List<SubCraftStep> branchSteps = new ArrayList<>();
                    // Each branch gets its own copy of visited, so a rejected sibling branch does
                    // not block recipes for the next; only ancestors on the path are excluded.
                    Set<Identifier> branchVisited = new HashSet<>(visited);
                    branchVisited.add(id);

                    // A fresh grid, because the sub-recipe's slots are unrelated to the outer
                    // grid; its filled slots become the step's recorded inputs.
                    Item[] branchGrid = new Item[9];
                    if (solveRecipeToGrid(recipeHolder.value(), branchPool, branchSteps, branchVisited, branchGrid, depth + 1)) {
                        ItemStack result = getRecipeResult(recipeHolder.value());
                        if (!result.isEmpty() && result.getCount() > 0) {
                            // Commit the branch's consumption; one crafted item is used for this ingredient
                            pool.replaceWith(branchPool);
                            pool.add(result.getItem(), result.getCount() - 1);

                            List<Item> consumedList = new ArrayList<>();
                            for (Item inputItem : branchGrid) if (inputItem != null) consumedList.add(inputItem);
                            // Nested sub-crafts go first, so steps stay in the order they must be
                            // executed.
                            steps.addAll(branchSteps);
                            steps.add(new SubCraftStep(recipeHolder, consumedList, result));

                            return result.getItem();
                        }
                    }
                }
            }
        }

        // Null when no stock matches and no unvisited recipe for any matching item can be solved.
        return null;
    }
}
