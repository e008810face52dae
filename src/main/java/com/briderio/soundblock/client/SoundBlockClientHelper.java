/*
 * Client-side entry points for the sound block: opening its editing screen, sending set and stop
 * requests to the server, playing a sound locally, naming mods and applying the local config.
 * playSound feeds a RangeLimitedSoundInstance that starts at the block centre and is pinned to one
 * variant when the variant is not negative. applyLocalConfig makes the saved local config the one
 * in force and, on a hosted world, sends it to every player as packed bits.
 */
package com.briderio.soundblock.client;

import com.briderio.soundblock.config.ConfigManager;
import com.briderio.soundblock.config.SyncedConfig;
import com.briderio.soundblock.network.ConfigSyncPacket;
import com.briderio.soundblock.network.ModNetworking;
import com.briderio.soundblock.network.SetSoundPacket;
import com.briderio.soundblock.network.StopSoundPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.network.PacketDistributor;

/** Client-side actions for the sound block. */
public final class SoundBlockClientHelper {

    private SoundBlockClientHelper() {
    }

    public static void openScreen(BlockPos pos, String soundId, float volume, float pitch, int variant) {
        Minecraft.m_91087_().m_91152_(new SoundBlockScreen(pos, soundId, volume, pitch, variant));
    }

    public static void sendSetSound(BlockPos pos, String soundId, float volume, float pitch, int variant) {
        ModNetworking.CHANNEL.sendToServer(new SetSoundPacket(pos, soundId, volume, pitch, variant));
    }

    public static void sendStopSound(BlockPos pos) {
        ModNetworking.CHANNEL.sendToServer(new StopSoundPacket(pos));
    }

    public static void playSound(BlockPos pos, String soundId, float volume, float pitch, int variant) {
        // An id that yields null is ignored, so nothing plays.
        ResourceLocation id = ResourceLocation.m_135820_(soundId);
        if (id == null) {
            return;
        }
        // A variant of 0 or more pins the choice through FixedRandomSource, with 5 among three
        // variants selecting index 2; a negative variant draws freshly from
        // SoundInstance.m_235150_.
        RandomSource random = variant >= 0 ? new FixedRandomSource(variant) : SoundInstance.m_235150_();
        // Adding 0.5 to each coordinate places the sound at the block's centre; it plays in the
        // RECORDS category.
        Minecraft.m_91087_().m_91106_().m_120367_(new RangeLimitedSoundInstance(id, SoundSource.RECORDS, volume, pitch, random,
                pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5));
    }

    /** Human-readable mod name for a namespace, or the namespace itself if no such mod is loaded. */
    public static String modName(String namespace) {
        return ModList.get().getModContainerById(namespace)
                .map(mod -> mod.getModInfo().getDisplayName())
                .orElse(namespace);
    }

    /** Applies the local config, and pushes it to connected players if we host the world. */
    public static void applyLocalConfig() {
        Minecraft mc = Minecraft.m_91087_();
        MinecraftServer server = mc.m_91092_();
        // The same bits become this client's override and go to each listed player in its own
        // ConfigSyncPacket, so host and players apply identical switches.
        if (server != null) {
            int bits = ConfigManager.local().toBits();
            SyncedConfig.setFromBits(bits);
            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                ModNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ConfigSyncPacket(bits));
            }
        } else if (mc.m_91403_() == null) {
            // With neither a server nor m_91403_, any downloaded override is dropped; when
            // m_91403_ exists, a server-sent copy is left in place.
            SyncedConfig.reset();
        }
    }
}
