// Stand-in for JEI (host, not in the mod jar): JEI's side of the registration; it keeps the factories registered.
package mezz.jei.api.registration;

import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.recipe.advanced.IRecipeButtonControllerFactory;

public class IAdvancedRegistration {
    public final List<IRecipeButtonControllerFactory> recipeButtonFactories = new ArrayList<>();

    public void addRecipeButtonFactory(IRecipeButtonControllerFactory factory) {
        recipeButtonFactories.add(factory);
    }
}
