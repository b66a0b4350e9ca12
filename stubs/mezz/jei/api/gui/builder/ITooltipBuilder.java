// Stand-in for JEI (host, not in the mod jar): JEI's side: keeps the tooltip's lines.
package mezz.jei.api.gui.builder;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class ITooltipBuilder {
    public final List<Component> lines = new ArrayList<>();

    public void add(Component line) {
        lines.add(line);
    }
}
