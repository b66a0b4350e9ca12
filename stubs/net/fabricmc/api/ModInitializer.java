// Stand-in for Fabric's loader (host, not in the mod jar): the "main" entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
