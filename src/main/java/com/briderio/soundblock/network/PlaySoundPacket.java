/*
 * Tells the receiver to play a sound at a block position with a given volume, pitch and variant,
 * and passes these to SoundBlockClientHelper.playSound on the game thread. Its wire layout is the
 * same as SetSoundPacket's: position, sound id, volume, pitch, variant.
 */
package com.briderio.soundblock.network;

import com.briderio.soundblock.client.SoundBlockClientHelper;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record PlaySoundPacket(BlockPos pos, String soundId, float volume, float pitch, int variant) {

    public static void encode(PlaySoundPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos());
        buf.m_130072_(packet.soundId(), 256);
        buf.writeFloat(packet.volume());
        buf.writeFloat(packet.pitch());
        buf.m_130130_(packet.variant());
    }

    public static PlaySoundPacket decode(FriendlyByteBuf buf) {
        // Constructor arguments are evaluated left to right, so the reads happen in the order
        // encode wrote them. That order is the only thing that keeps volume and pitch from being
        // swapped.
        return new PlaySoundPacket(buf.m_130135_(), buf.m_130136_(256), buf.readFloat(), buf.readFloat(), buf.m_130242_());
    }

    public static void handle(PlaySoundPacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> SoundBlockClientHelper.playSound(packet.pos(), packet.soundId(), packet.volume(), packet.pitch(), packet.variant()));
        ctx.setPacketHandled(true);
    }
}
