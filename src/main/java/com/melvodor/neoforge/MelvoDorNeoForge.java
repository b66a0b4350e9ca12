/*
 * Starts the mod on NeoForge. The constructor puts the NeoForge platform bindings into the shared
 * Services holder and adds a payload-registration listener to the mod event bus. When payloads are
 * registered, the craft-request payload is bound as client-to-server. Each received request moves
 * to the server thread, is looked up in the server's recipe manager, and is handed to the crafting
 * executor.
 */
package com.melvodor.neoforge;

import com.melvodor.MelvoDorConstants;
import com.melvodor.executor.VanillaCraftExecutor;
import com.melvodor.network.CascadeCraftPayload;
import com.melvodor.neoforge.platform.NeoForgePlatform;
import com.melvodor.platform.Services;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("melvodor")
public class MelvoDorNeoForge {

    public MelvoDorNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        // Assigned at the very start of construction, so shared code reading Services.PLATFORM
        // gets the NeoForge implementation.
        Services.PLATFORM = new NeoForgePlatform();
        modEventBus.addListener(this::registerPayloads);
        MelvoDorConstants.LOGGER.info("Cascade // Chain Craft initialized on NeoForge 26.2!");
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("melvodor");
        registrar.playToServer(
                CascadeCraftPayload.TYPE,
                CascadeCraftPayload.STREAM_CODEC,
                (payload, context) -> {
                    // enqueueWork moves the recipe lookup and the crafting onto the main server
                    // thread, where world and inventory state is changed, instead of running them
                    // in the network handler.
                    context.enqueueWork(() -> {
                        if (context.player() instanceof ServerPlayer serverPlayer) {
                            var holder = serverPlayer.level().getServer().getRecipeManager().byKey(ResourceKey.create(Registries.RECIPE, payload.recipeId()));
                            // A request naming an unknown recipe, or one that is not a crafting
                            // recipe, is dropped without any reply.
                            if (holder.isPresent() && holder.get().value() instanceof CraftingRecipe) {
                                // The instanceof check above guarantees a CraftingRecipe value,
                                // which this cast relies on.
                                VanillaCraftExecutor.execute(serverPlayer, (RecipeHolder<CraftingRecipe>) holder.get(), payload.requestedCrafts());
                            }
                        }
                    });
                }
        );
    }
}
