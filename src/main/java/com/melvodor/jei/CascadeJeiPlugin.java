package com.melvodor.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IAdvancedRegistration;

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
    public void registerAdvanced(IAdvancedRegistration registration) {
        // Adds the Cascade button through the factory, which decides for each recipe whether a
        // button appears.
        registration.addRecipeButtonFactory(new CascadeRecipeButtonFactory());
    }
}
