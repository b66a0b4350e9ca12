// Stand-in for Minecraft (host, not in the mod jar): the chat colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    RED, GOLD, GRAY
}
