// Stand-in for Minecraft (host, not in the mod jar): the server's player; it keeps what it drops
// and the messages it is sent, so that a run can read them.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    public final List<ItemStack> dropped = new ArrayList<>();
    public final List<Component> messages = new ArrayList<>();
    private final ServerLevel level;

    public ServerPlayer(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel level() {
        return level;
    }

    public void drop(ItemStack stack, boolean includeThrowerName) {
        dropped.add(stack);
    }

    public void sendSystemMessage(Component message, boolean overlay) {
        messages.add(message);
    }
}
