// Stand-in for Minecraft (host, not in the mod jar): the server, with its recipes.
package net.minecraft.server;

import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
    private final RecipeManager recipeManager;

    public MinecraftServer(RecipeManager recipeManager) {
        this.recipeManager = recipeManager;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    /** The stand-in has one thread, which is the server thread: the task runs at once. */
    public void execute(Runnable task) {
        task.run();
    }
}
