/*
 * Chooses the config in force: a server-sent copy when one is set, otherwise the local one. The
 * volatile field makes a new override visible to other threads, and get reads it once so the check
 * and the return see the same value.
 */
package com.briderio.soundblock.config;

public final class SyncedConfig {
    private static volatile SoundBlockConfig override;

    private SyncedConfig() {
    }

    public static SoundBlockConfig get() {
        SoundBlockConfig current = override;
        return current != null ? current : ConfigManager.local();
    }

    public static void setFromBits(int bits) {
        override = SoundBlockConfig.fromBits(bits);
    }

    /** Drops the downloaded config so the local one applies again. */
    public static void reset() {
        override = null;
    }
}
