// Stand-in for NeoForge's loader (host, not in the mod jar): the loaded mod; nothing of it is used.
package net.neoforged.fml;

public class ModContainer {
}
