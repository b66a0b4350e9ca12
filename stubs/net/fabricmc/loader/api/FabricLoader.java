// Stand-in for Fabric's loader (host, not in the mod jar): the ids of the installed mods.
package net.fabricmc.loader.api;

import java.util.HashSet;
import java.util.Set;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public final Set<String> loaded = new HashSet<>(Set.of("melvodor"));

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String modId) {
        return loaded.contains(modId);
    }
}
