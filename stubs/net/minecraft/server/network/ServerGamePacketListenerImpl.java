// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    /** Everything this player was sent, vanilla packets and channel messages alike. */
    public final List<Object> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    /** send: the client's own player gets the packet handled on the client. */
    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null && mc.serverPlayer == player && packet instanceof ClientboundStopSoundPacket stop) {
            mc.m_91106_().m_120386_(stop.name(), stop.source());
        }
    }
}
