// Stand-in for JEI (host, not in the mod jar): JEI's side of the registration; it keeps the handler registered for each recipe type.
package mezz.jei.api.registration;

import java.util.HashMap;
import java.util.Map;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class IRecipeTransferRegistration {
    public final Map<RecipeType<?>, IRecipeTransferHandler<?, ?>> handlers = new HashMap<>();

    public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(IRecipeTransferHandler<C, R> handler, RecipeType<R> recipeType) {
        handlers.put(recipeType, handler);
    }
}
