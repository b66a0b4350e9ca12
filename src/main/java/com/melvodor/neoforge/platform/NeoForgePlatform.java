/*
 * Implements the platform interface with NeoForge calls: mod presence comes from the loaded mod
 * list, and outgoing payloads go through the client packet distributor.
 */
package com.melvodor.neoforge.platform;

import com.melvodor.platform.MelvoDorPlatform;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

public class NeoForgePlatform implements MelvoDorPlatform {
    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public void sendToServer(CustomPacketPayload payload) {
        ClientPacketDistributor.sendToServer(payload);
    }
}
