// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** With a client connected, block changes and block entity updates are mirrored to its level. */
public class ServerLevel extends Level {
    private final List<ServerPlayer> players = new ArrayList<>();
    /** The particles sent, so a run can see them. */
    public final List<SentParticle> particles = new ArrayList<>();
    private ClientLevel client;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false, dimension);
    }

    /** players */
    public List<ServerPlayer> m_6907_() {
        return players;
    }

    /** sendParticles */
    public int m_8767_(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new SentParticle(type, x, y, z, count, dx));
        return players.size();
    }

    /** Connects a client's level: it gets every block and block entity as the chunk data would give them. */
    public void connect(ClientLevel level) {
        this.client = level;
        states().forEach((pos, state) -> {
            level.m_7731_(pos, state, 3);
            m_7260_(pos, state, state, 3);
        });
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        boolean changed = super.m_7731_(pos, state, flags);
        if (changed && client != null) {
            client.m_7731_(pos, state, flags);
            m_7260_(pos, state, state, flags);
        }
        return changed;
    }

    /** sendBlockUpdated: the client's entity loads the update packet's tag. */
    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = m_7702_(pos);
        BlockEntity clientEntity = client == null ? null : client.m_7702_(pos);
        if (blockEntity != null && clientEntity != null && blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
            clientEntity.m_142466_(packet.tag());
        }
    }

    public record SentParticle(SimpleParticleType type, double x, double y, double z, int count, double dx) {
    }
}
