// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
    /** getLocation */
    ResourceLocation m_7904_();
    /** resolve */
    WeighedSoundEvents m_6775_(SoundManager manager);
    /** getSound */
    Sound m_5891_();
    /** getSource */
    SoundSource m_8070_();
    /** getVolume */
    float m_7769_();
    /** getPitch */
    float m_7783_();
    /** getX, getY, getZ */
    double m_7772_();
    double m_7780_();
    double m_7778_();
    /** getAttenuation */
    Attenuation m_7438_();

    /** createUnseededRandom */
    static RandomSource m_235150_() {
        return RandomSource.m_216327_();
    }

    enum Attenuation {
        NONE, LINEAR
    }
}
