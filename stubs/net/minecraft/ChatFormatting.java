// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, GOLD, GRAY, ITALIC
}
