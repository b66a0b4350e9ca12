/*
 * Draws a 13x13 JEI icon showing the letter C, centered horizontally by its font width and set 2
 * pixels down from the top. For example, a glyph 5 pixels wide starts (13 - 5) / 2 = 4 pixels in.
 */
package com.melvodor.jei;

import mezz.jei.api.gui.drawable.IDrawable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public class CascadeIconDrawable implements IDrawable {
    private static final int WIDTH = 13;
    private static final int HEIGHT = 13;

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public void draw(GuiGraphicsExtractor graphics, int xOffset, int yOffset) {
        Font font = Minecraft.getInstance().font;
        String letter = "C";
        int xPos = xOffset + (WIDTH - font.width(letter)) / 2;
        int yPos = yOffset + 2;
        graphics.text(font, letter, xPos, yPos, 0xFFFFAA00, true);
    }
}
