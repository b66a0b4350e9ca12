// Stand-in for JEI (host, not in the mod jar): JEI's side: a shown recipe, with the stack its output slot displays.
package mezz.jei.api.gui;

import java.util.List;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import net.minecraft.world.item.ItemStack;

public class IRecipeLayoutDrawable<T> {
    private final T recipe;
    private final IRecipeSlotsView slots;

    public IRecipeLayoutDrawable(T recipe, ItemStack displayedOutput) {
        this.recipe = recipe;
        this.slots = new IRecipeSlotsView(List.of(new IRecipeSlotView(displayedOutput)));
    }

    public T getRecipe() {
        return recipe;
    }

    public IRecipeSlotsView getRecipeSlotsView() {
        return slots;
    }
}
