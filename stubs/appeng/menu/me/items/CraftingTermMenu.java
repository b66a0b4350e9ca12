// Stand-in for AE2 (host, not in the mod jar): the crafting terminal's menu.
package appeng.menu.me.items;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class CraftingTermMenu extends AbstractContainerMenu {
}
