// Stand-in for Forge 47 (stubs/): not Forge, only what the mod calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /** The stand-in runs a client with its integrated server. */
    public static final Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
