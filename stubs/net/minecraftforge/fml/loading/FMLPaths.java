// Stand-in for Forge 47 (stubs/): not Forge, only what the mod calls.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    /** The config/ folder of the game directory that the system property fml.gameDir names (the temp folder without it). */
    public Path get() {
        return Path.of(System.getProperty("fml.gameDir", System.getProperty("java.io.tmpdir"))).resolve("config");
    }
}
