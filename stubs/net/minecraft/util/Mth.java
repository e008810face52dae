// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static int m_14045_(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static double m_14008_(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
}
