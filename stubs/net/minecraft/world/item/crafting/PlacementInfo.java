// Stand-in for Minecraft (host, not in the mod jar): the ingredients a recipe places.
package net.minecraft.world.item.crafting;

import java.util.List;

public record PlacementInfo(List<Ingredient> ingredients) {
}
