// Stand-in for Minecraft (host, not in the mod jar): any recipe, crafting or not.
package net.minecraft.world.item.crafting;

public interface Recipe<I> {
}
