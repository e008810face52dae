// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.SampledFloat;

public class Sound {
    private final ResourceLocation location;
    private final SampledFloat volume;
    private final SampledFloat pitch;
    private final int weight;
    private final Type type;
    private final boolean stream;
    private final boolean preload;
    private final int attenuationDistance;

    public Sound(String location, SampledFloat volume, SampledFloat pitch, int weight, Type type, boolean stream, boolean preload, int attenuationDistance) {
        // An invalid location string leaves the location null here, where the game's constructor
        // throws on it.
        this.location = ResourceLocation.m_135820_(location);
        this.volume = volume;
        this.pitch = pitch;
        this.weight = weight;
        this.type = type;
        this.stream = stream;
        this.preload = preload;
        this.attenuationDistance = attenuationDistance;
    }

    public ResourceLocation m_119787_() { return location; }
    public SampledFloat m_235146_() { return volume; }
    public SampledFloat m_235147_() { return pitch; }
    public int m_7789_() { return weight; }
    public Type m_119795_() { return type; }
    public boolean m_119796_() { return stream; }
    public boolean m_119797_() { return preload; }
    public int m_119798_() { return attenuationDistance; }

    /** getPath: ns:sounds/path.ogg */
    public ResourceLocation m_119790_() {
        return new ResourceLocation(location.m_135827_(), "sounds/" + location.m_135815_() + ".ogg");
    }

    public enum Type {
        FILE, SOUND_EVENT
    }
}
