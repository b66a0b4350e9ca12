// Stand-in for AE2 (host, not in the mod jar): fills the terminal's grid from the ME network; the stand-in keeps
// each transfer asked for, as [menu, recipe id, recipe, maxTransfer], so that a run can read it.
package appeng.integration.modules.itemlists;

import appeng.menu.me.items.CraftingTermMenu;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;

public final class CraftingHelper {
    public static final List<List<Object>> TRANSFERS = new ArrayList<>();

    public static void performTransfer(CraftingTermMenu menu, ResourceKey<Recipe<?>> recipeId, Recipe<?> recipe, boolean maxTransfer) {
        TRANSFERS.add(List.of(menu, recipeId, recipe, maxTransfer));
    }
}
