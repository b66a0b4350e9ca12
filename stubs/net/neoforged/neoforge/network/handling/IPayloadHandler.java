// Stand-in for NeoForge (host, not in the mod jar): what the receiving side runs for a payload.
package net.neoforged.neoforge.network.handling;

public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}
