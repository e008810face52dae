/*
 * Defines the block that owns a SoundBlockEntity and routes player and redstone input to it. An
 * interaction with hand and hit result opens the edit screen on the client, filled from the
 * entity's current settings. The player-only handler plays the stored sound on the server.
 * Neighbour updates play the sound on the rising edge of a redstone signal and record the signal
 * in POWERED. Replacing the block with a different block first stops the sound for nearby players.
 */
package com.briderio.soundblock.block;

import com.briderio.soundblock.client.SoundBlockClientHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class SoundBlock extends BaseEntityBlock {
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public SoundBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state starts unpowered, so the first neighbour update that finds a signal
        // counts as a rising edge.
        m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // POWERED has to be declared here for the default state and the later setValue calls to
        // accept it.
        builder.m_61104_(POWERED);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // The model shape is returned explicitly; BaseEntityBlock's default would leave the block
        // without a rendered model.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SoundBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // Only the client opens the screen. It reads the client copy of the entity, which the
        // update packet from setSound keeps current.
        if (level.f_46443_ && level.m_7702_(pos) instanceof SoundBlockEntity be) {
            SoundBlockClientHelper.openScreen(pos, be.getSoundId(), be.getVolume(), be.getPitch(), be.getVariant());
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {
        // On the server the entity sends play packets to nearby players. On the client this
        // handler does nothing.
        if (level instanceof ServerLevel serverLevel && level.m_7702_(pos) instanceof SoundBlockEntity be) {
            be.playSound(serverLevel);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // The sound is stopped only when the block is replaced by a different block; a state
        // change such as POWERED flipping keeps the same block and skips this. The entity is read
        // before super runs, which can remove it.
        if (!state.m_60713_(newState.m_60734_()) && level instanceof ServerLevel serverLevel && level.m_7702_(pos) instanceof SoundBlockEntity be) {
            be.stopSound(serverLevel);
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // The current neighbour signal is compared with the stored POWERED value, so repeated
        // updates at the same signal level do nothing.
        boolean powered = level.m_276867_(pos);
        boolean wasPowered = state.m_61143_(POWERED);
        if (powered != wasPowered) {
            // Play only on the rising edge of the redstone signal
            if (powered && level instanceof ServerLevel serverLevel && level.m_7702_(pos) instanceof SoundBlockEntity be) {
                be.playSound(serverLevel);
            }
            // The state is written on both edges. Storing the fall is what lets the next rise play
            // again.
            level.m_7731_(pos, state.m_61124_(POWERED, powered), 3);
        }
    }
}
