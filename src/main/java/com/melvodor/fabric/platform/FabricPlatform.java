package com.melvodor.fabric.platform;

import com.melvodor.platform.MelvoDorPlatform;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Fabric implementation of the loader-neutral hooks.
 */
public class FabricPlatform implements MelvoDorPlatform {
    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public void sendToServer(CustomPacketPayload payload) {
        // Goes through the client networking, so call it only on the client side.
        ClientPlayNetworking.send(payload);
    }
}
