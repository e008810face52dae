/*
 * Plays a sound at a block's centre with a hearing range tied to its volume, either through the
 * engine's linear attenuation or through a volume this class recomputes itself. When the sound is
 * resolved, the chosen Sound file is checked: stereo files switch off attenuation and get their
 * volume from the player's distance on every tick. Mono files whose attenuation distance is not
 * positive or is above 16 are rebuilt with a distance of 16. The dimension is recorded at
 * construction, and ticking ends the sound once the player or world is gone or the dimension
 * differs.
 */
package com.briderio.soundblock.client;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class RangeLimitedSoundInstance extends AbstractTickableSoundInstance {
    /**
     * Caps the attenuation distance of mono sounds and is the base of the manual falloff range.
     */
    private static final int MAX_ATTENUATION_DISTANCE = 16;
    /**
     * Keyed by sound path and shared by all instances, so each file's header is read at most once
     * per run; entries are never removed.
     */
    private static final Map<ResourceLocation, Boolean> STEREO_CACHE = new ConcurrentHashMap<>();
    private final float baseVolume;
    private final float maxDistance;
    private final ResourceKey<Level> dimension;
    private boolean manualFalloff;

    public RangeLimitedSoundInstance(ResourceLocation id, SoundSource source, float volume, float pitch, RandomSource random, double x, double y, double z) {
        super(SoundEvent.m_262824_(id), source, random);
        this.baseVolume = volume;
        // A volume below 1 never shrinks the range: volume 0.5 gives 16 blocks, volume 3 gives 48.
        this.maxDistance = MAX_ATTENUATION_DISTANCE * Math.max(volume, 1f);
        this.f_119573_ = volume;
        this.f_119574_ = pitch;
        this.f_119575_ = x;
        this.f_119576_ = y;
        this.f_119577_ = z;
        this.f_119578_ = false;
        this.f_119579_ = 0;
        this.f_119582_ = false;
        this.f_119580_ = SoundInstance.Attenuation.LINEAR;

        Minecraft mc = Minecraft.m_91087_();
        // With no world loaded the Level.f_46428_ key is recorded instead, and the tick check
        // compares against it.
        this.dimension = mc.f_91073_ != null ? mc.f_91073_.m_46472_() : Level.f_46428_;
    }

    @Override
    public WeighedSoundEvents m_6775_(SoundManager manager) {
        WeighedSoundEvents resolved = super.m_6775_(manager);
        Sound sound = this.f_119570_;
        if (resolved == null || sound == null) {
            return resolved;
        }
        // Attenuation becomes NONE, so distance falloff comes only from manualVolume, set here for
        // the first play and refreshed on each tick.
        if (isStereo(sound)) {
            this.manualFalloff = true;
            this.f_119580_ = SoundInstance.Attenuation.NONE;
            this.f_119573_ = manualVolume();
        } else if (sound.m_119798_() <= 0 || sound.m_119798_() > MAX_ATTENUATION_DISTANCE) {
            this.f_119570_ = new Sound(sound.m_119787_().toString(), sound.m_235146_(), sound.m_235147_(),
                    sound.m_7789_(), sound.m_119795_(), sound.m_119796_(), sound.m_119797_(), MAX_ATTENUATION_DISTANCE);
        }
        return resolved;
    }

    @Override
    public void m_7788_() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91073_.m_46472_() != dimension) {
            m_119609_();
            return;
        }
        if (this.manualFalloff) {
            this.f_119573_ = manualVolume();
        }
    }

    private float manualVolume() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return 0f;
        }
        // The square root of the m_20275_ result gives the straight-line distance from the player
        // to the sound.
        double distance = Math.sqrt(player.m_20275_(this.f_119575_, this.f_119576_, this.f_119577_));
        // Linear falloff clamped to 0..1: with maxDistance 16, a player 4 blocks away gets 0.75
        // and anyone 16 or more blocks away gets 0.
        float linear = (float) Mth.m_14008_(1.0 - distance / this.maxDistance, 0.0, 1.0);
        // Volume is capped at 1 here, so volume 2 at 4 blocks out of 16 plays at 0.75, and a
        // larger volume only lengthens the range.
        return Math.min(this.baseVolume, 1f) * linear;
    }

    /** Reads the Vorbis identification header and reports whether it has more than one channel. */
    private static boolean isStereo(Sound sound) {
        return STEREO_CACHE.computeIfAbsent(sound.m_119790_(), path -> {
            try (InputStream in = Minecraft.m_91087_().m_91098_().m_215595_(path)) {
                byte[] header = in.readNBytes(512);
                // Looks for the identification packet, type byte 1 followed by "vorbis", in the
                // first 512 bytes; the channel count sits 11 bytes after the type byte, and the
                // bound keeps that read inside the buffer.
                for (int i = 0; i + 11 < header.length; i++) {
                    if (header[i] == 1 && header[i + 1] == 'v' && header[i + 2] == 'o' && header[i + 3] == 'r'
                            && header[i + 4] == 'b' && header[i + 5] == 'i' && header[i + 6] == 's') {
                        return (header[i + 11] & 0xFF) > 1;
                    }
                }
            } catch (IOException ignored) {
            }
            // When no header is found or the read fails, false is cached, so the file stays
            // treated as mono.
            return false;
        });
    }
}
