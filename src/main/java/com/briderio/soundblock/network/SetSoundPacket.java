/*
 * Carries a player's requested sound setting for a block to the server, which checks the request
 * before storing it in the block's SoundBlockEntity. On the game thread, the handler drops the
 * packet if there is no sending player, if the sound id fails to parse or is refused by
 * SoundBlockConfig.isAllowed under the local config, or if the position is not loaded or is too
 * far away. Volume is replaced by the default when the volume slider is off. Pitch and variant are
 * stored as sent.
 */
package com.briderio.soundblock.network;

import com.briderio.soundblock.block.SoundBlockEntity;
import com.briderio.soundblock.config.ConfigManager;
import com.briderio.soundblock.config.SoundBlockConfig;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record SetSoundPacket(BlockPos pos, String soundId, float volume, float pitch, int variant) {

    public static void encode(SetSoundPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos());
        buf.m_130072_(packet.soundId(), 256);
        buf.writeFloat(packet.volume());
        buf.writeFloat(packet.pitch());
        buf.m_130130_(packet.variant());
    }

    public static SetSoundPacket decode(FriendlyByteBuf buf) {
        // This reads the fields in exactly the order encode writes them. Changing the order in
        // only one of the two methods corrupts every field after the change.
        return new SetSoundPacket(buf.m_130135_(), buf.m_130136_(256), buf.readFloat(), buf.readFloat(), buf.m_130242_());
    }

    public static void handle(SetSoundPacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // When there is no sending player there is nobody to check the distance against, so
            // the packet changes nothing.
            if (player == null) return;

            ResourceLocation sound = ResourceLocation.m_135820_(packet.soundId());
            SoundBlockConfig config = ConfigManager.local();
            // A null from the parse counts as an invalid id, and the packet is dropped before the
            // allow-list is consulted.
            if (sound == null || !SoundBlockConfig.isAllowed(sound, config)) return;

            // Without the volume slider every block plays at a fixed volume
            float effectiveVolume = config.volumeSlider ? packet.volume() : SoundBlockEntity.DEFAULT_VOLUME;

            BlockPos pos = packet.pos();
            // Only accept edits to loaded blocks within 8 blocks of the sender
            if (player.m_9236_().m_46749_(pos) && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0) {
                // Only a SoundBlockEntity at that position is updated. Any other block entity, or
                // none, leaves the world unchanged. The raw soundId string is stored, not the
                // parsed location.
                if (player.m_9236_().m_7702_(pos) instanceof SoundBlockEntity be) {
                    be.setSound(packet.soundId(), effectiveVolume, packet.pitch(), packet.variant());
                }
            }
        });
        // The packet is marked handled at once. Early returns inside the queued work do not change
        // this.
        ctx.setPacketHandled(true);
    }
}
