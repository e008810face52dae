// Stand-in for Forge 47 (stubs/): not Forge, only what the mod calls.
package net.minecraftforge.forgespi.language;

public interface IModInfo {
    String getModId();

    String getDisplayName();
}
