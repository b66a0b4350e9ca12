/*
 * Wires the mod into Fabric by installing the Fabric platform services and registering a
 * client-to-server payload. Each received payload is handled on the server thread: the named
 * recipe is looked up and, if it is a crafting recipe, passed with the requested craft count to
 * the crafting executor.
 */
package com.melvodor.fabric;

import com.melvodor.MelvoDorConstants;
import com.melvodor.executor.VanillaCraftExecutor;
import com.melvodor.fabric.platform.FabricPlatform;
import com.melvodor.network.CascadeCraftPayload;
import com.melvodor.platform.Services;

import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public class MelvoDorFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // Set first, so the platform holder is filled before any payload handler can run.
        Services.PLATFORM = new FabricPlatform();

        // The payload type is registered before the receiver below, because Fabric needs a type to
        // be known before a handler is bound to it.
        PayloadTypeRegistry.serverboundPlay().register(
                CascadeCraftPayload.TYPE,
                CascadeCraftPayload.STREAM_CODEC
        );

        ServerPlayNetworking.registerGlobalReceiver(CascadeCraftPayload.TYPE, (payload, context) -> {
            // The callback runs on the network thread, so the work is queued onto the server
            // thread, where reading the player and recipes is allowed.
            context.server().execute(() -> {
                var player = context.player();
                if (player == null) return;

                Optional<RecipeHolder<?>> recipeOpt = player.level().getServer().getRecipeManager().byKey(
                        ResourceKey.create(Registries.RECIPE, payload.recipeId())
                );

                // Unknown ids and recipes that are not crafting recipes are dropped without a
                // reply. The cast below is checked by this instanceof test.
                if (recipeOpt.isPresent() && recipeOpt.get().value() instanceof CraftingRecipe) {
                    VanillaCraftExecutor.execute(player, (RecipeHolder<CraftingRecipe>) recipeOpt.get(), payload.requestedCrafts());
                }
            });
        });

        MelvoDorConstants.LOGGER.info("Cascade // Chain Craft initialized on Fabric 26.2!");
    }
}
