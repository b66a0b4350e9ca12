// Stand-in for JEI (host, not in the mod jar): whether a recipe slot is an input or an output.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT, OUTPUT
}
