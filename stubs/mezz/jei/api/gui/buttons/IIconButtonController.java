// Stand-in for JEI (host, not in the mod jar): a recipe button with an icon.
package mezz.jei.api.gui.buttons;

import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.inputs.IJeiUserInput;

public interface IIconButtonController {
    void initState(IButtonState state);

    void updateState(IButtonState state);

    boolean onPress(IJeiUserInput input);

    void getTooltips(ITooltipBuilder tooltip);
}
