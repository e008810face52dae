package com.briderio.soundblock.config;

import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * The client's own config, stored in {@code soundblock.json}. A server-sent copy can replace it at
 * runtime via {@link SyncedConfig}; that copy lives only in memory and is never written to disk.
 */
public final class ConfigManager {
    /**
     * Loaded on first use and then reused, so every caller shares one instance.
     */
    private static SoundBlockConfig local;

    private ConfigManager() {
    }

    private static Path path() {
        return FMLPaths.CONFIGDIR.get().resolve("soundblock.json");
    }

    public static SoundBlockConfig local() {
        if (local == null) {
            local = SoundBlockConfig.load(path());
        }
        return local;
    }

    public static void save() {
        // Writes whatever local() holds, loading the file first if it has not been loaded yet.
        SoundBlockConfig.save(path(), local());
    }
}
