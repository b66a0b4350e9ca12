// Stand-in for JEI (host, not in the mod jar): JEI's side: what a button shows and whether it can be pressed.
package mezz.jei.api.gui.buttons;

import mezz.jei.api.gui.drawable.IDrawable;

public class IButtonState {
    public IDrawable icon;
    public boolean visible;
    public boolean active;

    public void setIcon(IDrawable icon) {
        this.icon = icon;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
