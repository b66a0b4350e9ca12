// Stand-in for Minecraft (host, not in the mod jar): only names the type of a registry's key.
package net.minecraft.core;

public interface Registry<T> {
}
