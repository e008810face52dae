// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;

public final class BuiltInRegistries {
    /** SOUND_EVENT: holds what the run registers, as the game's sounds do. */
    public static final Registry<SoundEvent> f_256894_ = new Registry<>();

    private BuiltInRegistries() {
    }
}
