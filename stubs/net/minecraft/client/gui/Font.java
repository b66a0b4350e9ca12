// Stand-in for Minecraft's client (host, not in the mod jar): a font whose every glyph is 6 px wide.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        return text.length() * 6;
    }
}
