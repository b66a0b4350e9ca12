// Plays the hosts' part (stubs/, not in the mod jar): starts the mod as NeoForge does, loads its
// JEI plugin and presses the Cascade button, then starts it as Fabric does and presses again.
package example;

import static example.ExampleWorld.LOG;
import static example.ExampleWorld.PLANKS_FROM_LOG;
import static example.ExampleWorld.STICKS;
import static example.ExampleWorld.WOODEN_PICKAXE;

import com.melvodor.fabric.MelvoDorFabric;
import com.melvodor.jei.CascadeJeiPlugin;
import com.melvodor.neoforge.MelvoDorNeoForge;
import mezz.jei.api.gui.IRecipeLayoutDrawable;
import mezz.jei.api.gui.buttons.IButtonState;
import mezz.jei.api.gui.buttons.IIconButtonController;
import mezz.jei.api.gui.inputs.IJeiUserInput;
import mezz.jei.api.registration.IAdvancedRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * A single player and three JEI recipe buttons are made once and reused through both loader runs,
 * so the Fabric presses find the inventory and grid as the NeoForge presses left them. The
 * transfer handlers are registered before the button factory, and each button comes from the first
 * factory registered. Each press refreshes the button's state before pressing it, and show empties
 * the chat log after printing it, so each block of output lists only that step's messages.
 */
public final class CascadeExample {
    private static final int CLICK = 0;
    private static final int SHIFT = 1;
    private static final int CTRL = 2;

    public static void main(String[] args) {
        ServerPlayer player = ExampleWorld.playerAtCraftingTable(ExampleWorld.RECIPES, new ItemStack(LOG, 6));
        show("A player with 6 oak logs at an open crafting table", player);

        IEventBus modBus = BusBuilder.builder().build();
        new MelvoDorNeoForge(modBus, new ModContainer());
        modBus.post(new RegisterPayloadHandlersEvent());

        CascadeJeiPlugin plugin = new CascadeJeiPlugin();
        IAdvancedRegistration registration = new IAdvancedRegistration();
        plugin.registerRecipeTransferHandlers(new IRecipeTransferRegistration());
        plugin.registerAdvanced(registration);
        IIconButtonController pickaxe = button(registration, WOODEN_PICKAXE);
        IIconButtonController sticks = button(registration, STICKS);
        IIconButtonController planks = button(registration, PLANKS_FROM_LOG);

        press("NeoForge: click on the wooden pickaxe", pickaxe, CLICK, player);
        press("NeoForge: Ctrl-click on sticks", sticks, CTRL, player);
        Screen amountScreen = Minecraft.getInstance().screen;
        // Its widgets: the amount box, then Craft, then Cancel.
        ((EditBox) amountScreen.children().get(0)).setValue("3");
        ((Button) amountScreen.children().get(1)).onPress();
        show("NeoForge: 3 typed in the amount screen, then Craft", player);
        press("NeoForge: Shift-click on sticks", sticks, SHIFT, player);

        new MelvoDorFabric().onInitialize();
        press("Fabric: click on the wooden pickaxe", pickaxe, CLICK, player);
        press("Fabric: Shift-click on oak planks", planks, SHIFT, player);
    }

    private static IIconButtonController button(IAdvancedRegistration registration, RecipeHolder<CraftingRecipe> recipe) {
        IRecipeLayoutDrawable<RecipeHolder<CraftingRecipe>> layout = new IRecipeLayoutDrawable<>(recipe, recipe.value().assemble(CraftingInput.EMPTY));
        IIconButtonController button = registration.recipeButtonFactories.get(0).createButtonController(layout);
        button.initState(new IButtonState());
        return button;
    }

    private static void press(String what, IIconButtonController button, int modifiers, ServerPlayer player) {
        button.updateState(new IButtonState());
        button.onPress(new IJeiUserInput(new InputWithModifiers(modifiers), modifiers, false));
        show(what, player);
    }

    private static void show(String what, ServerPlayer player) {
        System.out.println("== " + what);
        player.messages.forEach(message -> System.out.println("   chat: " + message));
        player.messages.clear();
        Screen screen = Minecraft.getInstance().screen;
        if (screen != null) System.out.println("   screen open: " + screen.getClass().getSimpleName());
        System.out.println("   inventory: " + ExampleWorld.inventory(player));
        System.out.println("   grid:      " + ExampleWorld.grid(player));
    }
}
