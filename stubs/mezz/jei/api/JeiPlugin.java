// Stand-in for JEI (host, not in the mod jar): marks a plugin for JEI to load on NeoForge.
package mezz.jei.api;

public @interface JeiPlugin {
}
