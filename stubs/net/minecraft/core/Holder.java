// Stand-in for Minecraft (host, not in the mod jar): a reference to a registered value.
package net.minecraft.core;

public interface Holder<T> {
    T value();
}
