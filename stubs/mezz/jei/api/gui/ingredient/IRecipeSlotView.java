// Stand-in for JEI (host, not in the mod jar): JEI's side: one slot of a shown recipe.
package mezz.jei.api.gui.ingredient;

import java.util.Optional;
import net.minecraft.world.item.ItemStack;

public class IRecipeSlotView {
    private final ItemStack displayed;

    public IRecipeSlotView(ItemStack displayed) {
        this.displayed = displayed;
    }

    public Optional<ItemStack> getDisplayedItemStack() {
        return displayed.isEmpty() ? Optional.empty() : Optional.of(displayed);
    }
}
