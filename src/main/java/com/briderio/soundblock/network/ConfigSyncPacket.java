/*
 * Carries one int of packed config flags and, on receipt, hands it to SyncedConfig.setFromBits.
 * encode and decode write and read that single value, and handle defers the update through
 * enqueueWork.
 */
package com.briderio.soundblock.network;

import com.briderio.soundblock.config.SyncedConfig;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record ConfigSyncPacket(int bits) {

    public static void encode(ConfigSyncPacket packet, FriendlyByteBuf buf) {
        buf.m_130130_(packet.bits());
    }

    public static ConfigSyncPacket decode(FriendlyByteBuf buf) {
        return new ConfigSyncPacket(buf.m_130242_());
    }

    public static void handle(ConfigSyncPacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The update is queued rather than applied here, so it runs on the game thread instead of
        // the network thread that delivers the packet.
        ctx.enqueueWork(() -> SyncedConfig.setFromBits(packet.bits()));
        ctx.setPacketHandled(true);
    }
}
