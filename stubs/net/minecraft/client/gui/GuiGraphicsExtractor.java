// Stand-in for Minecraft's client renderer (host, not in the mod jar): keeps what is drawn, each
// as [text or item, x, y] with colour and shadow for text, so that a run can read it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public final List<List<Object>> drawn = new ArrayList<>();

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(List.of(text, x, y, color, shadow));
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        text(font, text.text(), x - font.width(text.text()) / 2, y, color, false);
    }

    public void item(ItemStack stack, int x, int y) {
        drawn.add(List.of(stack, x, y));
    }
}
