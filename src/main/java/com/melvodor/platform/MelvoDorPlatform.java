/*
 * Loader-specific hooks for mod detection and sending payloads to the server.
 */
package com.melvodor.platform;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public interface MelvoDorPlatform {
    boolean isModLoaded(String modId);
    void sendToServer(CustomPacketPayload payload);
}
