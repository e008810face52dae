/*
 * Holds the switches that decide which sound ids may be used, persists them as pretty-printed JSON
 * with Gson, and packs them into nine bits for the network. isAllowed maps an id to one switch:
 * non-minecraft namespaces to allowModded, note block sounds to allowNoteBlock, and otherwise the
 * text before the first dot to a category. Every switch defaults to false except allowModded.
 */
package com.briderio.soundblock.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

public class SoundBlockConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public boolean volumeSlider = false;
    public boolean allowMusic = false;
    public boolean allowMusicDiscs = false;
    public boolean allowEvents = false;
    public boolean allowAmbient = false;
    public boolean allowWeather = false;
    public boolean allowOther = false;
    public boolean allowModded = true;
    public boolean allowNoteBlock = false;

    /** Whether a sound is permitted under a config; non-{@code minecraft} ids fall to {@code allowModded}. */
    public static boolean isAllowed(ResourceLocation id, SoundBlockConfig config) {
        if (!"minecraft".equals(id.m_135827_())) {
            return config.allowModded;
        }
        String path = id.m_135815_();
        // Checked before the category split because these ids start with "block.", which would
        // otherwise always pass.
        if (path.startsWith("block.note_block.")) {
            return config.allowNoteBlock;
        }
        // The category is the text before the first dot: "music_disc.cat" gives "music_disc"; an
        // id with no dot gives "" and falls to allowOther.
        int dot = path.indexOf('.');
        String category = dot < 0 ? "" : path.substring(0, dot);
        return switch (category) {
            case "music" -> config.allowMusic;
            case "music_disc" -> config.allowMusicDiscs;
            case "event" -> config.allowEvents;
            case "ambient" -> config.allowAmbient;
            case "weather" -> config.allowWeather;
            // These categories pass regardless of any switch.
            case "block", "entity", "item", "enchant", "ui" -> true;
            default -> config.allowOther;
        };
    }

    /**
     * Bit 0 is volumeSlider and bits 1 to 8 follow field order; fromBits must use the same
     * positions. The defaults pack to 128, only bit 7.
     */
    public int toBits() {
        int bits = 0;
        if (volumeSlider) bits |= 1;
        if (allowMusic) bits |= 1 << 1;
        if (allowMusicDiscs) bits |= 1 << 2;
        if (allowEvents) bits |= 1 << 3;
        if (allowAmbient) bits |= 1 << 4;
        if (allowWeather) bits |= 1 << 5;
        if (allowOther) bits |= 1 << 6;
        if (allowModded) bits |= 1 << 7;
        if (allowNoteBlock) bits |= 1 << 8;
        return bits;
    }

    /**
     * Bits above 8 are ignored; fromBits(0) turns allowModded off, unlike a new config.
     */
    public static SoundBlockConfig fromBits(int bits) {
        SoundBlockConfig config = new SoundBlockConfig();
        config.volumeSlider = (bits & 1) != 0;
        config.allowMusic = (bits & (1 << 1)) != 0;
        config.allowMusicDiscs = (bits & (1 << 2)) != 0;
        config.allowEvents = (bits & (1 << 3)) != 0;
        config.allowAmbient = (bits & (1 << 4)) != 0;
        config.allowWeather = (bits & (1 << 5)) != 0;
        config.allowOther = (bits & (1 << 6)) != 0;
        config.allowModded = (bits & (1 << 7)) != 0;
        config.allowNoteBlock = (bits & (1 << 8)) != 0;
        return config;
    }

    /**
     * A missing, unreadable or unparsable file, or a null parse result, falls through to defaults.
     */
    public static SoundBlockConfig load(Path path) {
        try {
            if (Files.exists(path)) {
                SoundBlockConfig config = GSON.fromJson(Files.readString(path), SoundBlockConfig.class);
                if (config != null) {
                    return config;
                }
            }
        } catch (IOException | JsonParseException ignored) {
        }
        SoundBlockConfig config = new SoundBlockConfig();
        // The defaults are written straight away, overwriting a broken file.
        save(path, config);
        return config;
    }

    /**
     * Creates the parent directory first; write failures are swallowed, so a failed save leaves
     * the in-memory config unchanged.
     */
    public static void save(Path path, SoundBlockConfig config) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(config));
        } catch (IOException ignored) {
        }
    }
}
