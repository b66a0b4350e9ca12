// Stand-in for JEI (host, not in the mod jar): JEI's side: a shown recipe's slots.
package mezz.jei.api.gui.ingredient;

import java.util.List;
import mezz.jei.api.recipe.RecipeIngredientRole;

public class IRecipeSlotsView {
    private final List<IRecipeSlotView> outputs;

    public IRecipeSlotsView(List<IRecipeSlotView> outputs) {
        this.outputs = outputs;
    }

    public List<IRecipeSlotView> getSlotViews(RecipeIngredientRole role) {
        return role == RecipeIngredientRole.OUTPUT ? outputs : List.of();
    }
}
