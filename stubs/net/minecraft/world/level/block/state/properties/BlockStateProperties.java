// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    /** POWERED */
    public static final BooleanProperty f_61448_ = new BooleanProperty("powered");

    private BlockStateProperties() {
    }
}
