// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

/** Stops sound name of that source on the client; a null name or source matches any. */
public record ClientboundStopSoundPacket(ResourceLocation name, SoundSource source) implements Packet<ClientGamePacketListener> {
}
