// Stand-in for NeoForge (host, not in the mod jar): the sender of a payload and the server thread.
package net.neoforged.neoforge.network.handling;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class IPayloadContext {
    private final ServerPlayer player;

    public IPayloadContext(ServerPlayer player) {
        this.player = player;
    }

    public Player player() {
        return player;
    }

    public void enqueueWork(Runnable task) {
        player.level().getServer().execute(task);
    }
}
