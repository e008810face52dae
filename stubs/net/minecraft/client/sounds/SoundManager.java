// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

/** Plays nothing aloud: it keeps the playing instances so a run can see them. */
public class SoundManager {
    /** The loaded sound events, as the game's sounds.json gives them; the run registers them. */
    private static final Map<ResourceLocation, WeighedSoundEvents> EVENTS = new HashMap<>();
    private final List<SoundInstance> playing = new ArrayList<>();

    public static void register(ResourceLocation id, WeighedSoundEvents events) {
        EVENTS.put(id, events);
    }

    /** play: resolves the instance; an unknown event plays nothing. */
    public void m_120367_(SoundInstance instance) {
        if (instance.m_6775_(this) != null) {
            playing.add(instance);
        }
    }

    /** stop: a null id or source matches any. */
    public void m_120386_(ResourceLocation id, SoundSource source) {
        playing.removeIf(s -> (id == null || id.equals(s.m_7904_())) && (source == null || source == s.m_8070_()));
    }

    /** getSoundEvent */
    public WeighedSoundEvents m_120384_(ResourceLocation id) {
        return EVENTS.get(id);
    }

    /** One client tick: ticks the tickable instances and drops the stopped ones. */
    public void tick() {
        for (SoundInstance instance : List.copyOf(playing)) {
            if (instance instanceof AbstractTickableSoundInstance tickable) {
                tickable.m_7788_();
                if (tickable.m_7801_()) {
                    playing.remove(instance);
                }
            }
        }
    }

    public List<SoundInstance> playing() {
        return List.copyOf(playing);
    }
}
