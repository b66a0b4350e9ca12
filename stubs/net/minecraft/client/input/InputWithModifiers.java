// Stand-in for Minecraft's client (host, not in the mod jar): a key or mouse event's modifier
// keys, Shift as bit 1 and Ctrl as bit 2.
package net.minecraft.client.input;

public record InputWithModifiers(int modifiers) {
    public boolean hasShiftDown() {
        return (modifiers & 1) != 0;
    }

    public boolean hasControlDown() {
        return (modifiers & 2) != 0;
    }
}
