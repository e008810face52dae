/*
 * Checks the server-side rules of SoundBlockEntity: which SetSoundPacket and StopSoundPacket
 * requests it accepts, and how its settings survive NBT and are clamped there.
 */
package com.briderio.soundblock;

import static com.briderio.soundblock.example.SoundBlockExample.leftClick;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.briderio.soundblock.block.SoundBlockEntity;
import com.briderio.soundblock.network.ModNetworking;
import com.briderio.soundblock.network.SetSoundPacket;
import com.briderio.soundblock.network.StopSoundPacket;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import org.junit.jupiter.api.Test;

class BlockEntityRulesTest extends ModTestBase {
    @Test
    void setSoundPacketRefusesDisallowedSoundsAndFarSendersAndFixesTheVolume() {
        ModNetworking.CHANNEL.sendToServer(new SetSoundPacket(BLOCK, "minecraft:music.game", 2f, 1.5f, 0));
        // music.game is refused under the default config, so all four settings keep their
        // defaults: volume 3, pitch 1 and variant -1.
        assertEquals(List.of(SoundBlockEntity.DEFAULT_SOUND, 3f, 1f, -1), settings(serverEntity()));

        ModNetworking.CHANNEL.sendToServer(new SetSoundPacket(BLOCK, "minecraft:entity.cat.ambient", 2f, 1.5f, 0));
        // An allowed sound is stored, but its volume of 2 becomes 3 while the volume slider is
        // off.
        assertEquals(List.of("minecraft:entity.cat.ambient", 3f, 1.5f, 0), settings(serverEntity()));
        configure(config -> config.volumeSlider = true);
        ModNetworking.CHANNEL.sendToServer(new SetSoundPacket(BLOCK, "minecraft:entity.cat.ambient", 2f, 1.5f, 0));
        assertEquals(2f, serverEntity().getVolume());

        leftClick(level, BLOCK);
        // The block centre is at z 0.5, so the sender is 8.1 away, past the 8-block limit, and
        // both packets below are ignored.
        mc.serverPlayer.m_6034_(0.5, 64.5, 8.6);
        ModNetworking.CHANNEL.sendToServer(new SetSoundPacket(BLOCK, "minecraft:block.bell.use", 2f, 1f, -1));
        ModNetworking.CHANNEL.sendToServer(new StopSoundPacket(BLOCK));
        assertEquals("minecraft:entity.cat.ambient", serverEntity().getSoundId());
        assertEquals(1, blockSounds().size());
    }

    @Test
    void nbtRoundTripsClampsOnLoadAndKeepsDefaultsForMissingKeys() {
        SoundBlockEntity saved = serverEntity();
        saved.setSound("minecraft:block.stone.break", 2.5f, 1.5f, 3);
        SoundBlockEntity loaded = new SoundBlockEntity(BLOCK, saved.m_58900_());
        loaded.m_142466_(saved.m_187482_());
        assertEquals(settings(saved), settings(loaded));

        CompoundTag edited = new CompoundTag();
        edited.m_128350_("Volume", 9f);
        edited.m_128350_("Pitch", 0.1f);
        edited.m_128405_("Variant", 999);
        loaded = new SoundBlockEntity(BLOCK, saved.m_58900_());
        loaded.m_142466_(edited);
        // The tag has no sound id, so the sound stays the default. Out-of-range values are
        // clamped: volume 9 to 4, pitch 0.1 to 0.5, and variant 999 to 255.
        assertEquals(List.of(SoundBlockEntity.DEFAULT_SOUND, 4f, 0.5f, 255), settings(loaded));
    }
}
