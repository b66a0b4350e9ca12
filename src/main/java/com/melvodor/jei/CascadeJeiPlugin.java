package com.melvodor.jei;

import com.melvodor.platform.Services;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.registration.IAdvancedRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.resources.Identifier;

@JeiPlugin
public class CascadeJeiPlugin implements IModPlugin {

    /**
     * JEI identifies the plugin by this id, so it must stay stable. It uses the melvodor
     * namespace.
     */
    public static final Identifier PLUGIN_UID = Identifier.fromNamespaceAndPath("melvodor", "jei_plugin");

    @Override
    public Identifier getPluginUid() {
        return PLUGIN_UID;
    }

    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        // AE2's classes exist only where AE2 is installed.
        if (Services.PLATFORM.isModLoaded("ae2")) {
            registration.addRecipeTransferHandler(new AE2RecipeTransferHandler(), RecipeTypes.CRAFTING);
        }
    }

    @Override
    public void registerAdvanced(IAdvancedRegistration registration) {
        // Adds the Cascade button through the factory, which decides for each recipe whether a
        // button appears.
        registration.addRecipeButtonFactory(new CascadeRecipeButtonFactory());
    }
}
