/*
 * Mod entry point that hooks into the mod event bus and registers one client-to-server payload,
 * whose codec and handler live in CascadeCraftPayload.
 */
package com.melvodor;

import com.melvodor.network.CascadeCraftPayload;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("melvodor")
public class MelvoDorMod {

    public static final String MOD_ID = "melvodor";
    public static final String MOD_NAME = "Cascade // Chain Craft";
    public static final Logger LOGGER = LogManager.getLogger(MOD_NAME);

    public MelvoDorMod(IEventBus bus, ModContainer container) {
        // The listener runs later, when NeoForge fires RegisterPayloadHandlersEvent, not during
        // construction.
        bus.addListener(this::registerPayloads);
        LOGGER.info("{} initialized!", MOD_NAME);
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Channels are namespaced by MOD_ID; optional() lets peers without this channel still
        // connect.
        PayloadRegistrar registrar = event.registrar(MOD_ID)
                .versioned("1.0.0")
                .optional();

        // playToServer means only clients send this payload, and handle runs on the receiving
        // server.
        registrar.playToServer(
                CascadeCraftPayload.TYPE,
                CascadeCraftPayload.STREAM_CODEC,
                CascadeCraftPayload::handle
        );

        LOGGER.info("Registered CascadeCraftPayload network channel.");
    }
}
