/*
 * Carries one block position from a client to the server. encode and decode write and read only
 * that position, and handle queues the work on the server thread. There it checks the sender's
 * distance before asking the block entity to stop its sound.
 */
package com.briderio.soundblock.network;

import com.briderio.soundblock.block.SoundBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Sent by the editor's Stop button: the server stops the block's sound for the players around it. */
public record StopSoundPacket(BlockPos pos) {

    public static void encode(StopSoundPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos());
    }

    public static StopSoundPacket decode(FriendlyByteBuf buf) {
        return new StopSoundPacket(buf.m_130135_());
    }

    public static void handle(StopSoundPacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;

            BlockPos pos = packet.pos();
            // Only loaded blocks within 8 blocks of the sender, as for SetSoundPacket
            if (player.m_9236_().m_46749_(pos) && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0) {
                if (player.m_9236_() instanceof ServerLevel level && level.m_7702_(pos) instanceof SoundBlockEntity be) {
                    be.stopSound(level);
                }
            }
        });
        ctx.setPacketHandled(true);
    }
}
