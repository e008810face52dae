// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
    /** NOTE_BLOCK_PLAY */
    public static final GameEvent f_223699_ = new GameEvent("note_block_play");
}
