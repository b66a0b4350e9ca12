/*
 * Checks the payload's wire format: the recipe id in Identifier's encoding, then the count as a
 * VarInt, with nothing after it.
 */
package com.melvodor.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

class CascadeCraftPayloadTest {
    @Test
    void recipeIdThenVarIntCountDecodeToAnEqualPayload() {
        CascadeCraftPayload payload = new CascadeCraftPayload(Identifier.fromNamespaceAndPath("minecraft", "wooden_pickaxe"), -1);
        ByteBuf buffer = Unpooled.buffer();

        CascadeCraftPayload.STREAM_CODEC.encode(buffer, payload);

        // Decoding a copy leaves the original buffer unread for the field-by-field reads below. A
        // count of -1 shows that a negative count also survives the round trip.
        assertEquals(payload, CascadeCraftPayload.STREAM_CODEC.decode(buffer.copy()));
        assertEquals(payload.recipeId(), Identifier.STREAM_CODEC.decode(buffer));
        assertEquals(-1, ByteBufCodecs.VAR_INT.decode(buffer));
        assertEquals(0, buffer.readableBytes());
    }
}
