// Stand-in for Minecraft (host, not in the mod jar): a namespaced id, written on the wire as "namespace:path".
package net.minecraft.resources;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record Identifier(String namespace, String path) {
    public static final StreamCodec<ByteBuf, Identifier> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public Identifier decode(ByteBuf buffer) {
            String text = buffer.readCharSequence(ByteBufCodecs.VAR_INT.decode(buffer), StandardCharsets.UTF_8).toString();
            int colon = text.indexOf(':');
            return fromNamespaceAndPath(text.substring(0, colon), text.substring(colon + 1));
        }

        @Override
        public void encode(ByteBuf buffer, Identifier value) {
            byte[] bytes = value.toString().getBytes(StandardCharsets.UTF_8);
            ByteBufCodecs.VAR_INT.encode(buffer, bytes.length);
            buffer.writeBytes(bytes);
        }
    };

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        // No characters are checked here, while Minecraft throws for a namespace or path with
        // characters it does not allow.
        return new Identifier(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
