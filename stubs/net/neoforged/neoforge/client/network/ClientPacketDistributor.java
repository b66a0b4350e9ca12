// Stand-in for NeoForge's client networking (host, not in the mod jar): a payload sent is encoded
// and decoded through its registered codec and handed to its handler, from the connected player.
package net.neoforged.neoforge.client.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        deliver(PayloadRegistrar.TO_SERVER.get(payload.type()), payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(PayloadRegistrar.ToServer<T> channel, CustomPacketPayload payload) {
        ByteBuf buffer = Unpooled.buffer();
        channel.codec().encode(buffer, (T) payload);
        channel.handler().handle(channel.codec().decode(buffer), new IPayloadContext((ServerPlayer) Minecraft.getInstance().player));
    }
}
