/*
 * Checks the planner by itself, with no player. Given a stock of items and a target crafting
 * recipe, it returns the sub-crafts, the final 3x3 grid, the number of target crafts and the
 * leftovers, or null when not one craft fits. Missing inputs are made through the recipe manager
 * recursively, skipping recipes already on the current chain and stopping at a depth limit. The
 * caller's pool is not changed.
 */
package com.melvodor.solver;

import static example.ExampleWorld.LOG;
import static example.ExampleWorld.PLANKS;
import static example.ExampleWorld.PLANKS_FROM_LOG;
import static example.ExampleWorld.RECIPES;
import static example.ExampleWorld.STICK;
import static example.ExampleWorld.STICKS;
import static example.ExampleWorld.WOODEN_PICKAXE;
import static example.ExampleWorld.recipe;
import static example.ExampleWorld.shaped;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapelessRecipe;

import org.junit.jupiter.api.Test;

class CascadeSolverTest {
    private static CascadePlan solve(List<RecipeHolder<?>> recipes, Map<Item, Integer> stock, RecipeHolder<CraftingRecipe> target, int requested) {
        return new CascadeSolver(new RecipeManager(recipes)).solve(new InventoryPool(stock), target, requested);
    }

    private static RecipeHolder<CraftingRecipe> shapeless(String path, Item result, Ingredient... inputs) {
        return recipe(path, new ShapelessRecipe(new ItemStack(result, 1), List.of(inputs)));
    }

    private static String grid(CascadePlan plan) {
        return Arrays.toString(plan.finalGrid());
    }

    @Test
    void missingIngredientsAreCraftedRecursivelyAndLeftoversReported() {
        InventoryPool pool = new InventoryPool(Map.of(LOG, 3));
        // Trace from 3 logs: the grid needs 3 planks and the sticks craft needs 2, so 5 planks.
        // Two log crafts make 8 planks, and the sticks craft makes 4 sticks. That leaves 8 - 3 - 2
        // = 3 planks and 4 - 2 = 2 sticks.
        CascadePlan plan = new CascadeSolver(new RecipeManager(RECIPES)).solve(pool, WOODEN_PICKAXE, 1);

        assertEquals(1, plan.plannedCrafts());
        assertEquals(List.of(PLANKS_FROM_LOG, PLANKS_FROM_LOG, STICKS), plan.subCrafts().stream().map(SubCraftStep::recipe).toList());
        assertEquals(List.of(PLANKS, PLANKS), plan.subCrafts().get(2).consumedInputs());
        assertEquals("[1 oak_planks, 1 oak_planks, 1 oak_planks, -, 1 stick, -, -, 1 stick, -]", grid(plan));
        assertEquals(Map.of(PLANKS, 3, STICK, 2), plan.leftovers());
        assertEquals(3, pool.getStock(LOG), "the caller's pool is left as it was");
    }

    @Test
    void requestOutOfRangeGivesOneStack() {
        // Signs stack to 16 and each craft makes one. Requests of 0 and 100 both fall outside the
        // accepted range and become a full stack of 16 crafts, while 5 is kept as asked.
        Item sign = new Item("sign", 16);
        RecipeHolder<CraftingRecipe> signs = shapeless("sign", sign, Ingredient.of(PLANKS));
        Map<Item, Integer> stock = Map.of(PLANKS, 100);

        assertEquals(16, solve(List.of(signs), stock, signs, 0).plannedCrafts());
        assertEquals(16, solve(List.of(signs), stock, signs, 100).plannedCrafts());
        assertEquals(5, solve(List.of(signs), stock, signs, 5).plannedCrafts());
    }

    @Test
    void stopsAtTheFirstCraftThatCannotBeResolvedOrStacked() {
        // Ten crafts are asked for, but 5 logs allow only 5, so the plan keeps the 5 that fit.
        assertEquals("[5 oak_log, -, -, -, -, -, -, -, -]", grid(solve(RECIPES, Map.of(LOG, 5), PLANKS_FROM_LOG, 10)));
        assertNull(solve(RECIPES, Map.of(), WOODEN_PICKAXE, 1), "null when not one craft fits");

        Item pearl = new Item("ender_pearl", 16);
        RecipeHolder<CraftingRecipe> dust = shapeless("dust", new Item("dust", 64), Ingredient.of(pearl));
        // Forty pearls would allow 40 crafts, but one slot holds at most 16 pearls, so 16 crafts
        // are planned.
        assertEquals(16, solve(List.of(dust), Map.of(pearl, 40), dust, 64).plannedCrafts(), "a slot holds at most a stack of its item");

        Item birch = new Item("birch_planks", 64);
        RecipeHolder<CraftingRecipe> button = shapeless("button", new Item("button", 64), Ingredient.of(birch, PLANKS));
        // The button takes birch or oak planks. Once its slot holds birch, it doesn't switch to
        // oak planks made from logs, so only the 2 birch crafts are planned. In the next check, 5
        // birch and 5 oak planks give 5 crafts, not 10.
        CascadePlan plan = solve(List.of(PLANKS_FROM_LOG, button), Map.of(birch, 2, LOG, 5), button, 10);
        assertEquals("[2 birch_planks, -, -, -, -, -, -, -, -]", grid(plan), "a slot holds one item");
        assertEquals(5, solve(List.of(button), Map.of(birch, 5, PLANKS, 5), button, 10).plannedCrafts(), "later crafts keep to the slot's item");
    }

    @Test
    void recipesAlreadyOnTheChainAreSkipped() {
        Item a = new Item("a", 64);
        Item b = new Item("b", 64);
        RecipeHolder<CraftingRecipe> aFromB = shapeless("a_from_b", a, Ingredient.of(b));
        RecipeHolder<CraftingRecipe> aFromLog = shapeless("a_from_log", a, Ingredient.of(LOG));
        RecipeHolder<CraftingRecipe> bFromA = shapeless("b_from_a", b, Ingredient.of(a));
        RecipeHolder<CraftingRecipe> target = shapeless("target", new Item("target", 64), Ingredient.of(a));

        // Trace: the target needs a. Trying a_from_b leads to b_from_a, which needs a again, so
        // a_from_b is skipped on that chain and a_from_log is used with the one log. The steps
        // then run in the order log to a, a to b, b to a.
        CascadePlan plan = solve(List.of(aFromB, aFromLog, bFromA, target), Map.of(LOG, 1), target, 1);

        assertEquals(List.of(aFromLog, bFromA, aFromB), plan.subCrafts().stream().map(SubCraftStep::recipe).toList());
    }

    /** Items 0 to 9, each made from the one before. */
    private static final List<Item> CHAIN = IntStream.rangeClosed(0, 9).mapToObj(i -> new Item("item" + i, 64)).toList();

    /** Plans a target made from item n, with only item 0 in stock. */
    private static CascadePlan solveChain(int n) {
        List<RecipeHolder<?>> recipes = new ArrayList<>();
        // Recipe i turns item i-1 into item i, so the target sits n nested sub-crafts above the
        // single item 0 in stock.
        for (int i = 1; i <= n; i++) recipes.add(shapeless("item" + i, CHAIN.get(i), Ingredient.of(CHAIN.get(i - 1))));
        RecipeHolder<CraftingRecipe> target = shapeless("target", LOG, Ingredient.of(CHAIN.get(n)));
        recipes.add(target);
        return solve(recipes, Map.of(CHAIN.get(0), 1), target, 1);
    }

    @Test
    void subCraftsGoNoDeeperThanTheLimit() {
        // Eight nested sub-crafts still give one target craft, while nine go past the limit and
        // give null.
        assertEquals(1, solveChain(8).plannedCrafts());
        assertNull(solveChain(9));
    }

    @Test
    void shapedInputsAreIndexedByRecipeWidthAndPlacedInTheGrid() {
        Item a = new Item("a", 64), b = new Item("b", 64), c = new Item("c", 64), d = new Item("d", 64);
        // The cells are a b / c d, row by row at width 2. In the 3x3 grid the second row starts at
        // slot 3, so c and d land in slots 3 and 4.
        RecipeHolder<CraftingRecipe> square = recipe("square", shaped(2, 2, new ItemStack(LOG, 1), a, b, c, d));

        CascadePlan plan = solve(List.of(square), Map.of(a, 1, b, 1, c, 1, d, 1), square, 1);

        assertEquals("[1 a, 1 b, -, 1 c, 1 d, -, -, -, -]", grid(plan));
    }

    @Test
    void shapelessInputsFillSlotsInOrderSkippingEmptyOnes() {
        // The empty ingredient takes no slot, so the stick goes into slot 1 right after the log.
        RecipeHolder<CraftingRecipe> mixed = shapeless("mixed", PLANKS, Ingredient.of(LOG), Ingredient.of(), Ingredient.of(STICK));
        assertEquals("[1 oak_log, 1 stick, -, -, -, -, -, -, -]", grid(solve(List.of(mixed), Map.of(LOG, 1, STICK, 1), mixed, 1)));

        RecipeHolder<CraftingRecipe> tenLogs = shapeless("ten_logs", PLANKS, Collections.nCopies(10, Ingredient.of(LOG)).toArray(Ingredient[]::new));
        // Ten ingredients exceed the nine grid slots, so even 20 logs give no plan.
        assertNull(solve(List.of(tenLogs), Map.of(LOG, 20), tenLogs, 1), "more than nine ingredients can't be placed");
    }
}
