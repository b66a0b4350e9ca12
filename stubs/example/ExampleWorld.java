// Plays the host's part (stubs/, not in the mod jar): a few of Minecraft's items and crafting
// recipes, and a server with one player at an open crafting table.
package example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapelessRecipe;

public final class ExampleWorld {
    public static final Item LOG = new Item("oak_log", 64);
    public static final Item PLANKS = new Item("oak_planks", 64);
    public static final Item STICK = new Item("stick", 64);
    public static final Item PICKAXE = new Item("wooden_pickaxe", 1);
    public static final RecipeHolder<CraftingRecipe> PLANKS_FROM_LOG =
            recipe("oak_planks", new ShapelessRecipe(new ItemStack(PLANKS, 4), List.of(Ingredient.of(LOG))));
    public static final RecipeHolder<CraftingRecipe> STICKS = recipe("stick", shaped(1, 2, new ItemStack(STICK, 4), PLANKS, PLANKS));
    public static final RecipeHolder<CraftingRecipe> WOODEN_PICKAXE = recipe("wooden_pickaxe",
            shaped(3, 3, new ItemStack(PICKAXE, 1), PLANKS, PLANKS, PLANKS, null, STICK, null, null, STICK, null));
    public static final List<RecipeHolder<?>> RECIPES = List.of(PLANKS_FROM_LOG, STICKS, WOODEN_PICKAXE);

    /** A shaped recipe, its cells row by row; null leaves a cell empty. */
    public static CraftingRecipe shaped(int width, int height, ItemStack result, Item... cells) {
        return new ShapedRecipe(width, height,
                Arrays.stream(cells).map(item -> Optional.ofNullable(item).map(Ingredient::of)).toList(), result);
    }

    public static <T extends Recipe<?>> RecipeHolder<T> recipe(String path, T recipe) {
        return new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("minecraft", path)), recipe);
    }

    /** Joins a server with these recipes as the client's player, holding these stacks, a crafting table open. */
    public static ServerPlayer playerAtCraftingTable(List<RecipeHolder<?>> recipes, ItemStack... held) {
        ServerPlayer player = new ServerPlayer(new ServerLevel(new MinecraftServer(new RecipeManager(recipes))));
        for (ItemStack stack : held) player.getInventory().add(stack);
        player.containerMenu = new CraftingMenu();
        Minecraft.getInstance().player = player;
        return player;
    }

    /** The 3x3 grid, row by row. */
    public static String grid(ServerPlayer player) {
        return ((CraftingMenu) player.containerMenu).getInputGridSlots().stream().map(slot -> slot.getItem().toString()).toList().toString();
    }

    /** The inventory's stacks, empty slots left out. */
    public static String inventory(ServerPlayer player) {
        Inventory inventory = player.getInventory();
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            if (!inventory.getItem(i).isEmpty()) stacks.add(inventory.getItem(i));
        }
        return stacks.toString();
    }
}
