/*
 * Shows a small screen where the player types how many times to cascade-craft one recipe, with the
 * result item drawn above a numeric box. Pressing Craft parses the number and, if it is positive,
 * sends a CascadeCraftPayload with the recipe id and amount to the server. Craft, Cancel and
 * closing all switch back to the screen that opened this one.
 */
package com.melvodor.client.gui;

import com.melvodor.network.CascadeCraftPayload;
import com.melvodor.platform.Services;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class AmountInputScreen extends Screen {
    private final Screen parentScreen;
    private final Identifier recipeId;
    private final ItemStack resultStack;
    private EditBox amountBox;

    public AmountInputScreen(Screen parent, Identifier recipeId, ItemStack resultStack) {
        super(Component.literal("Cascade Craft: Enter Amount"));
        this.parentScreen = parent;
        this.recipeId = recipeId;
        this.resultStack = resultStack;
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        int centerY = this.height / 2;

        // The box is 80 wide and starts at centerX - 40, so it is centered; the two buttons below
        // span centerX - 45 to centerX + 45 with a 10-pixel gap between them.
        this.amountBox = new EditBox(this.font, centerX - 40, centerY - 10, 80, 20, Component.literal("Amount"));
        this.amountBox.setValue("1");
        this.amountBox.setMaxLength(5);
        // Strips non-digits as they are typed, so "12a3" becomes "123". The setValue call fires
        // this responder again, but the text then equals its filtered form, so it stops there.
        this.amountBox.setResponder(text -> {
            String filtered = text.replaceAll("[^0-9]", "");
            if (!filtered.equals(text)) {
                this.amountBox.setValue(filtered);
            }
        });
        this.addRenderableWidget(this.amountBox);

        this.addRenderableWidget(Button.builder(Component.literal("Craft"), b -> {
            try {
                // With at most 5 digits the value tops out at 99999, so parsing cannot overflow.
                // An empty box throws and is ignored, and 0 sends nothing.
                int amt = Integer.parseInt(this.amountBox.getValue());
                if (amt > 0) {
                    Services.PLATFORM.sendToServer(new CascadeCraftPayload(this.recipeId, amt));
                }
            } catch (NumberFormatException e) {
                // Ignore invalid input
            }
            // Runs whether or not anything was sent, so the screen closes even on empty or zero
            // input.
            Minecraft.getInstance().setScreenAndShow(this.parentScreen);
        }).bounds(centerX - 45, centerY + 20, 40, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Cancel"), b -> {
            Minecraft.getInstance().setScreenAndShow(this.parentScreen);
        }).bounds(centerX + 5, centerY + 20, 40, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        graphics.centeredText(this.font, this.title, this.width / 2, this.height / 2 - 40, 0xFFFFFFFF);
        if (!this.resultStack.isEmpty()) {
            graphics.item(this.resultStack, this.width / 2 - 8, this.height / 2 - 25);
        }
    }

    @Override
    public void onClose() {
        Minecraft.getInstance().setScreenAndShow(this.parentScreen);
    }
}
