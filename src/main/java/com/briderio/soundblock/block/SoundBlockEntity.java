/*
 * Stores one block's sound settings (id, volume, pitch, variant) and turns them into play and stop
 * requests for nearby players. setSound bounds the numbers, marks the entity changed and pushes a
 * block update. The same fields go into the save tag, which also serves as the client update tag.
 * playSound checks the id against the local config, then sends a PlaySoundPacket to each player
 * within a volume-dependent range, spawns a particle and emits a game event. lastPlayedSound
 * remembers the last id played, so stopSound can also silence it after the id has changed.
 */
package com.briderio.soundblock.block;

import com.briderio.soundblock.SoundBlockMod;
import com.briderio.soundblock.config.ConfigManager;
import com.briderio.soundblock.config.SoundBlockConfig;
import com.briderio.soundblock.network.ModNetworking;
import com.briderio.soundblock.network.PlaySoundPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.network.PacketDistributor;

public class SoundBlockEntity extends BlockEntity {

    public static final String DEFAULT_SOUND = "minecraft:block.bell.use";
    public static final float MIN_PITCH = 0.5f;
    public static final float MAX_PITCH = 2.0f;
    public static final float MIN_VOLUME = 0.1f;
    public static final float MAX_VOLUME = 4.0f;
    public static final float DEFAULT_VOLUME = 3.0f;

    private String soundId = DEFAULT_SOUND;
    private float volume = DEFAULT_VOLUME;
    private float pitch = 1.0f;
    /**
     * Kept between -1 and 255 by setSound and by loading; -1 is the starting value.
     */
    private int variant = -1;
    /**
     * Empty until the first play. stopSound skips it when it is empty or equal to soundId.
     */
    private String lastPlayedSound = "";

    public SoundBlockEntity(BlockPos pos, BlockState state) {
        // The type comes from the registry object, so an entity can only be created after
        // registration has run.
        super(SoundBlockMod.SOUND_BLOCK_ENTITY.get(), pos, state);
    }

    public String getSoundId() {
        return soundId;
    }

    public float getVolume() {
        return volume;
    }

    public float getPitch() {
        return pitch;
    }

    public int getVariant() {
        return variant;
    }

    /**
     * soundId is stored as given and parsed only when played or stopped, where an unparsable id
     * makes the call return early. The numbers are clamped: volume 10 becomes 4.0 and pitch 0.2
     * becomes 0.5.
     */
    public void setSound(String soundId, float volume, float pitch, int variant) {
        this.soundId = soundId;
        this.volume = Mth.m_14036_(volume, MIN_VOLUME, MAX_VOLUME);
        this.pitch = Mth.m_14036_(pitch, MIN_PITCH, MAX_PITCH);
        this.variant = Mth.m_14045_(variant, -1, 255);
        m_6596_();
        // The level is null before the entity is placed, so the block update that sends the new
        // settings to clients is skipped then. The data is still marked changed.
        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    public void playSound(ServerLevel level) {
        ResourceLocation id = ResourceLocation.m_135820_(soundId);
        // An unparsable id plays nothing and leaves lastPlayedSound unchanged.
        if (id == null) return;

        SoundBlockConfig config = ConfigManager.local();
        // The check uses this side's local config, so a sound it rejects is never sent to anyone.
        if (!SoundBlockConfig.isAllowed(id, config)) return;

        // When volumeSlider is off, every block plays at DEFAULT_VOLUME whatever volume it stored.
        float effectiveVolume = config.volumeSlider ? volume : DEFAULT_VOLUME;

        // Only a changed id is recorded and marked for saving, so repeated plays of the same sound
        // don't dirty the entity.
        if (!soundId.equals(lastPlayedSound)) {
            lastPlayedSound = soundId;
            m_6596_();
        }

        // Louder sounds reach players further away
        BlockPos pos = this.f_58858_;
        // Volume below 1 still gets the base range. Volume 0.5 gives 16*1+4 = 20 blocks, volume 3
        // gives 52, and the maximum 4 gives 68. Squared distances are compared (52 gives 2704),
        // which avoids a square root per player.
        double range = 16.0 * Math.max(effectiveVolume, 1.0f) + 4.0;
        double rangeSq = range * range;

        PlaySoundPacket packet = new PlaySoundPacket(pos, soundId, effectiveVolume, pitch, variant);
        // One packet instance is shared, and each player in the level is measured from the block's
        // centre.
        for (ServerPlayer player : level.m_6907_()) {
            if (player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= rangeSq) {
                ModNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
            }
        }

        // Pitch is mapped onto 0..1 and passed with a count of 0, so the offset acts as the
        // particle's parameter. Pitch 1.0 gives (1.0-0.5)/1.5 = 0.333, and pitch 2.0 gives 1.0.
        level.m_8767_(ParticleTypes.f_123758_,
                pos.m_123341_() + 0.5, pos.m_123342_() + 1.2, pos.m_123343_() + 0.5,
                0, (pitch - MIN_PITCH) / (MAX_PITCH - MIN_PITCH), 0.0, 0.0, 1.0);

        // The game event is emitted at the block with no source entity.
        level.m_142346_(null, GameEvent.f_223699_, pos);
    }

    public void stopSound(ServerLevel level) {
        stopFor(level, this.soundId);
        // After setSound changes the id, the older sound may still be playing, so it is stopped
        // too. This is skipped when nothing was recorded or the recorded id equals the current
        // one.
        if (!this.lastPlayedSound.isEmpty() && !this.lastPlayedSound.equals(this.soundId)) {
            stopFor(level, this.lastPlayedSound);
        }
    }

    private void stopFor(ServerLevel level, String soundId) {
        ResourceLocation id = ResourceLocation.m_135820_(soundId);
        if (id == null) return;
        // The stop request is sent by id in the RECORDS source category.
        ClientboundStopSoundPacket packet = new ClientboundStopSoundPacket(id, SoundSource.RECORDS);
        BlockPos pos = this.f_58858_;
        // The 80-block stop radius (6400 squared) is wider than the largest play range of 68, so
        // it covers every player a play packet could have reached.
        double radiusSq = 80.0 * 80.0;
        for (ServerPlayer player : level.m_6907_()) {
            if (player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= radiusSq) {
                // This is a vanilla packet, so it goes straight onto the player's connection
                // instead of through the mod channel.
                player.f_8906_.m_9829_(packet);
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Each key is optional, and a missing one keeps the field's current value. Numbers are
        // clamped again so an edited save still stays within range.
        if (tag.m_128441_("SoundId")) soundId = tag.m_128461_("SoundId");
        if (tag.m_128441_("Volume")) volume = Mth.m_14036_(tag.m_128457_("Volume"), MIN_VOLUME, MAX_VOLUME);
        if (tag.m_128441_("Pitch")) pitch = Mth.m_14036_(tag.m_128457_("Pitch"), MIN_PITCH, MAX_PITCH);
        if (tag.m_128441_("Variant")) variant = Mth.m_14045_(tag.m_128451_("Variant"), -1, 255);
        if (tag.m_128441_("LastPlayed")) lastPlayedSound = tag.m_128461_("LastPlayed");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128359_("SoundId", soundId);
        tag.m_128350_("Volume", volume);
        tag.m_128350_("Pitch", pitch);
        tag.m_128405_("Variant", variant);
        // LastPlayed is saved so a reloaded block can still stop the earlier sound.
        tag.m_128359_("LastPlayed", lastPlayedSound);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is built from the entity's saved fields, so clients receive soundId,
        // volume, pitch, variant and lastPlayedSound.
        return m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // This packet carries the update tag to clients when setSound sends its block update.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
