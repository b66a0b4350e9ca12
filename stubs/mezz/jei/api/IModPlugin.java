// Stand-in for JEI (host, not in the mod jar): a plugin; JEI calls each registration in turn.
package mezz.jei.api;

import mezz.jei.api.registration.IAdvancedRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import net.minecraft.resources.Identifier;

public interface IModPlugin {
    Identifier getPluginUid();

    default void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
    }

    default void registerAdvanced(IAdvancedRegistration registration) {
    }
}
