// Stand-in for JEI (host, not in the mod jar): JEI's side: a press, its modifier keys (as a mask and as the event) and whether it is only simulated.
package mezz.jei.api.gui.inputs;

import net.minecraft.client.input.InputWithModifiers;

public class IJeiUserInput {
    private final InputWithModifiers input;
    private final int modifiers;
    private final boolean simulate;

    public IJeiUserInput(InputWithModifiers input, int modifiers, boolean simulate) {
        this.input = input;
        this.modifiers = modifiers;
        this.simulate = simulate;
    }

    public InputWithModifiers getInputWithModifiers() {
        return input;
    }

    public int getModifiers() {
        return modifiers;
    }

    public boolean isSimulate() {
        return simulate;
    }
}
