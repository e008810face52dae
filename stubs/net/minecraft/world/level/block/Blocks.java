// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    /** AIR */
    public static final Block f_50016_ = new Block(new BlockBehaviour.Properties());
    /** NOTE_BLOCK */
    public static final Block f_50065_ = new Block(new BlockBehaviour.Properties());

    private Blocks() {
    }
}
