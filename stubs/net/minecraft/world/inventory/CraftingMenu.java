// Stand-in for Minecraft (host, not in the mod jar): a crafting table's menu, its 3x3 grid row by row.
package net.minecraft.world.inventory;

import java.util.List;
import java.util.stream.Stream;

public class CraftingMenu extends AbstractContainerMenu {
    private final List<Slot> inputGridSlots = Stream.generate(Slot::new).limit(9).toList();

    public List<Slot> getInputGridSlots() {
        return inputGridSlots;
    }
}
