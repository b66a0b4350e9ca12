/*
 * Checks that each loader's start connects the client's craft payload to a server handler, that
 * bad recipe ids change nothing and send no chat, and that the NeoForge and Fabric descriptors
 * match the mod's constants and entry classes. Each start resets Services.PLATFORM, and every send
 * goes through whatever the last start installed, so a start must run before any send.
 */
package com.melvodor;

import static example.ExampleWorld.LOG;
import static example.ExampleWorld.RECIPES;
import static example.ExampleWorld.WOODEN_PICKAXE;
import static example.ExampleWorld.grid;
import static example.ExampleWorld.inventory;
import static example.ExampleWorld.playerAtCraftingTable;
import static example.ExampleWorld.recipe;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melvodor.neoforge.MelvoDorNeoForge;
import com.melvodor.network.CascadeCraftPayload;
import com.melvodor.platform.Services;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mezz.jei.api.IModPlugin;
import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.fml.common.Mod;

import org.junit.jupiter.api.Test;

class LoadersTest {
    /**
     * This is the expected 3x3 grid, row by row, after one pickaxe is planned from 3 logs: planks
     * fill the top row and a stick sits in the middle of each lower row.
     */
    private static final String PICKAXE_GRID = "[1 oak_planks, 1 oak_planks, 1 oak_planks, -, 1 stick, -, -, 1 stick, -]";

    private static ServerPlayer sendPickaxeRequest() {
        ServerPlayer player = playerAtCraftingTable(RECIPES, new ItemStack(LOG, 3));
        // The player is made first because that call also makes it the client's player, which the
        // send then acts for.
        Services.PLATFORM.sendToServer(new CascadeCraftPayload(WOODEN_PICKAXE.id().identifier(), 1));
        return player;
    }

    @Test
    void neoForgeStartRegistersTheCraftPayloadHandler() {
        Loaders.startNeoForge();
        assertEquals(PICKAXE_GRID, grid(sendPickaxeRequest()));
    }

    @Test
    void fabricStartRegistersTheCraftPayloadReceiver() {
        Loaders.startFabric();
        assertEquals(PICKAXE_GRID, grid(sendPickaxeRequest()));
    }

    @Test
    void unknownAndNonCraftingRecipesAreDroppedSilently() {
        RecipeHolder<Recipe<Object>> smelting = recipe("charcoal", new Recipe<>() { });
        // Both starts run in one loop. For each start, one id names no recipe at all and the other
        // names a recipe that isn't a crafting recipe.
        for (Runnable start : List.<Runnable>of(Loaders::startNeoForge, Loaders::startFabric)) {
            start.run();
            for (Identifier id : List.of(Identifier.fromNamespaceAndPath("minecraft", "nothing"), smelting.id().identifier())) {
                ServerPlayer player = playerAtCraftingTable(List.of(smelting, WOODEN_PICKAXE), new ItemStack(LOG, 3));
                Services.PLATFORM.sendToServer(new CascadeCraftPayload(id, 1));

                // Neither id gets past the handler: the 3 logs stay put and no chat line is sent,
                // not even the missing-ingredients message.
                assertEquals("[3 oak_log]", inventory(player));
                assertEquals(List.of(), player.messages);
            }
        }
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = LoadersTest.class.getResourceAsStream("/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Class<?> fabricEntrypoint(String json, String name) throws ClassNotFoundException {
        // This finds the first class name in the named entry point array, as in "main":
        // ["some.Class"]. When the key is missing, the failed assert reports it by name.
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
        assertTrue(matcher.find(), name);
        return Class.forName(matcher.group(1));
    }

    @Test
    void descriptorsNameTheModAndItsEntryClasses() throws Exception {
        String toml = resource("META-INF/neoforge.mods.toml");
        // The mod id is read from the @Mod annotation on the entry class, so the TOML and that
        // class can't drift apart unnoticed.
        assertTrue(toml.contains("modId=\"" + MelvoDorNeoForge.class.getAnnotation(Mod.class).value() + "\""));
        assertTrue(toml.contains("displayName=\"" + MelvoDorConstants.MOD_NAME + "\""));

        String json = resource("fabric.mod.json");
        assertTrue(json.contains("\"id\": \"" + MelvoDorConstants.MOD_ID + "\""));
        assertTrue(json.contains("\"name\": \"" + MelvoDorConstants.MOD_NAME + "\""));
        // Loading each class by name shows that it is on the classpath and implements the
        // interface its loader expects.
        assertTrue(ModInitializer.class.isAssignableFrom(fabricEntrypoint(json, "main")));
        assertTrue(IModPlugin.class.isAssignableFrom(fabricEntrypoint(json, "jei_mod_plugin")));
    }
}
