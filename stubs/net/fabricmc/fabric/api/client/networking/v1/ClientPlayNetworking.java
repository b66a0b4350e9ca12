// Stand-in for Fabric API's client networking (host, not in the mod jar): a payload sent is encoded
// and decoded through its registered codec and handed to the server's receiver, from the connected player.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ClientPlayNetworking {
    public static void send(CustomPacketPayload payload) {
        deliver(payload.type(), payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload.Type<T> type, CustomPacketPayload payload) {
        StreamCodec<? super ByteBuf, T> codec = PayloadTypeRegistry.serverboundPlay().codec(type);
        ByteBuf buffer = Unpooled.buffer();
        codec.encode(buffer, (T) payload);
        ServerPlayer player = (ServerPlayer) Minecraft.getInstance().player;
        ServerPlayNetworking.receiver(type).receive(codec.decode(buffer), new ServerPlayNetworking.Context(player.level().getServer(), player));
    }
}
