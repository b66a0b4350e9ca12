/*
 * Boots the mod as each loader would, first clearing Services.PLATFORM so that later sends go only
 * through the hooks this start installs; for NeoForge the payload-registration event is posted on
 * the mod bus only after the entry class is built.
 */
package com.melvodor;

import com.melvodor.fabric.MelvoDorFabric;
import com.melvodor.neoforge.MelvoDorNeoForge;
import com.melvodor.platform.Services;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** Starts the mod as each loader does. */
public final class Loaders {
    public static void startNeoForge() {
        Services.PLATFORM = null;
        IEventBus modBus = BusBuilder.builder().build();
        new MelvoDorNeoForge(modBus, new ModContainer());
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    public static void startFabric() {
        Services.PLATFORM = null;
        new MelvoDorFabric().onInitialize();
    }
}
