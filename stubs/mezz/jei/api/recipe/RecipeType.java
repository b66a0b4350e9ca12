// Stand-in for JEI (host, not in the mod jar): a kind of recipe that JEI shows.
package mezz.jei.api.recipe;

import net.minecraft.resources.Identifier;

public record RecipeType<T>(Identifier uid) {
}
