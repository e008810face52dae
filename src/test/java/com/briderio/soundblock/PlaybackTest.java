/*
 * Tests how the block's sound is played and stopped. It covers redstone triggering and its reach,
 * left-click playback, and stops sent when the block is removed. It also covers how the client
 * lowers volume for two kinds of file, stopping on a dimension change, and picking a fixed variant
 * by value.
 */
package com.briderio.soundblock;

import static com.briderio.soundblock.example.SoundBlockExample.leftClick;
import static com.briderio.soundblock.example.SoundBlockExample.registerSound;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briderio.soundblock.block.SoundBlock;
import com.briderio.soundblock.client.RangeLimitedSoundInstance;
import com.briderio.soundblock.client.SoundBlockClientHelper;
import com.briderio.soundblock.network.PlaySoundPacket;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class PlaybackTest extends ModTestBase {
    @Test
    void redstoneRisingEdgePlaysToPlayersInRangeOnce() {
        ServerPlayer near = playerAt(51.5);
        ServerPlayer far = playerAt(52.5);
        level.setPower(BLOCK, true);
        assertEquals(List.of(1, 1, 0), List.of(sent(mc.serverPlayer, PlaySoundPacket.class).size(),
                sent(near, PlaySoundPacket.class).size(), sent(far, PlaySoundPacket.class).size()));
        assertEquals(new ResourceLocation("minecraft", "block.bell.use"), blockSounds().get(0).m_7904_());
        assertEquals(ParticleTypes.f_123758_, level.particles.get(0).type());
        assertEquals(1 / 3.0, level.particles.get(0).dx(), 1e-6);
        assertTrue(level.m_8055_(BLOCK).m_61143_(SoundBlock.POWERED));
        // POWERED is set on the server's level and on the client's level alike.
        assertTrue(mc.f_91073_.m_8055_(BLOCK).m_61143_(SoundBlock.POWERED));

        level.setPower(BLOCK, true);
        level.setPower(BLOCK, false);
        // A second rising signal while already powered sends nothing, and so does the falling
        // edge, so only the first edge played.
        assertEquals(1, sent(near, PlaySoundPacket.class).size());
        assertEquals(false, level.m_8055_(BLOCK).m_61143_(SoundBlock.POWERED));
    }

    @Test
    void leftClickPlaysTheSound() {
        leftClick(level, BLOCK);
        assertEquals(new ResourceLocation("minecraft", "block.bell.use"), blockSounds().get(0).m_7904_());
    }

    @Test
    void breakingStopsTheCurrentAndLastPlayedSoundButAStateChangeDoesNot() {
        ServerPlayer far = playerAt(80.5);
        leftClick(level, BLOCK);
        serverEntity().setSound("minecraft:entity.cat.ambient", 3f, 1f, -1);
        level.m_7731_(BLOCK, level.m_8055_(BLOCK).m_61124_(SoundBlock.POWERED, true), 3);
        // Changing the settings and then the state while the block stays in place sends no stop.
        assertEquals(List.of(), sent(mc.serverPlayer, ClientboundStopSoundPacket.class));

        // Replacing the block with the default state of Blocks.f_50016_ stops both the newly set
        // cat sound and the bell that was last played. Only the nearby player is told; far, 80
        // blocks off, gets nothing.
        level.m_7731_(BLOCK, Blocks.f_50016_.m_49966_(), 3);
        assertEquals(List.of(new ResourceLocation("minecraft", "entity.cat.ambient"), new ResourceLocation("minecraft", "block.bell.use")),
                sent(mc.serverPlayer, ClientboundStopSoundPacket.class).stream().map(ClientboundStopSoundPacket::name).toList());
        assertEquals(List.of(), sent(far, ClientboundStopSoundPacket.class));
        assertEquals(List.of(), blockSounds());
    }

    @Test
    void stereoFilesFallOffByHandAndMonoFilesAreCappedAt16() {
        registerSound("soundtest:test.stereo", null, 1);
        SoundBlockClientHelper.playSound(BLOCK, "soundtest:test.stereo", 2.0f, 1f, -1);
        RangeLimitedSoundInstance stereo = blockSounds().get(0);
        // With no engine attenuation, the volume is set on each tick: 16 blocks from the centre,
        // the initial 2.0 reads 0.5.
        assertEquals(SoundInstance.Attenuation.NONE, stereo.m_7438_());
        mc.f_91074_.m_6034_(0.5, 64.5, 16.5);
        mc.m_91106_().tick();
        assertEquals(0.5f, stereo.m_7769_(), 1e-6);

        ResourceLocation mono = new ResourceLocation("soundtest", "test.mono");
        WeighedSoundEvents events = new WeighedSoundEvents(mono, null);
        events.m_120451_(new Sound("soundtest:test/mono", random -> 1f, random -> 1f, 1, Sound.Type.FILE, false, false, 64));
        SoundManager.register(mono, events);
        SoundBlockClientHelper.playSound(BLOCK, mono.toString(), 1f, 1f, -1);
        RangeLimitedSoundInstance capped = blockSounds().get(1);
        // A file registered with 64 as its last Sound argument keeps linear attenuation but is
        // capped to 16.
        assertEquals(List.of(SoundInstance.Attenuation.LINEAR, 16), List.of(capped.m_7438_(), capped.m_5891_().m_119798_()));
    }

    @Test
    void soundStopsAfterADimensionChange() {
        leftClick(level, BLOCK);
        mc.m_91106_().tick();
        assertEquals(1, blockSounds().size());
        mc.f_91073_ = new ClientLevel(ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("minecraft", "dimension")),
                new ResourceLocation("minecraft", "the_nether")));
        // Once the client's level is replaced with a the_nether one, the next tick drops the
        // sound.
        mc.m_91106_().tick();
        assertEquals(List.of(), blockSounds());
    }

    @Test
    void aPinnedVariantAlwaysPlaysTheSameFile() {
        for (int draw : new int[] {0, 1, 2, 3, 2, 0}) {
            SoundBlockClientHelper.playSound(BLOCK, "minecraft:block.stone.break", 3f, 1f, draw);
        }
        // With weights 2, 1, 1, the pinned value picks a weight slot. 0 and 1 both give break1, 2
        // gives break2 and 3 gives break3, and repeating a value repeats the file.
        assertEquals(List.of("break1", "break1", "break2", "break3", "break2", "break1"), blockSounds().stream()
                .map(sound -> sound.m_5891_().m_119787_().m_135815_().substring("block/stone/".length())).toList());
    }
}
