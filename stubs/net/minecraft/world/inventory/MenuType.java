// Stand-in for Minecraft (host, not in the mod jar): only names the type of a menu.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
}
