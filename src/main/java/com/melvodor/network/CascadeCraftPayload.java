/*
 * Carries a client's chain-craft request, a recipe id and a craft count, to the server under the
 * melvodor:craft payload type.
 */
package com.melvodor.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record CascadeCraftPayload(Identifier recipeId, int requestedCrafts) implements CustomPacketPayload {

    public static final Type<CascadeCraftPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("melvodor", "craft"));

    /**
     * Writes the id and then the count as a variable-length int, and decodes through the canonical
     * constructor. The solver reads a count of zero or less as a full stack.
     */
    public static final StreamCodec<ByteBuf, CascadeCraftPayload> STREAM_CODEC =
            StreamCodec.composite(
                    Identifier.STREAM_CODEC, CascadeCraftPayload::recipeId,
                    ByteBufCodecs.VAR_INT, CascadeCraftPayload::requestedCrafts,
                    CascadeCraftPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
