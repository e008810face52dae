package com.briderio.soundblock.client;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.PositionalRandomFactory;

/**
 * A {@link RandomSource} whose integer draws all resolve to a single fixed value. It is used to
 * pick a sound variant: bounded draws return the fixed value clamped to {@code bound - 1}, so the
 * same variant is selected every time.
 */
public class FixedRandomSource implements RandomSource {
    private final int value;

    public FixedRandomSource(int value) {
        // Negative values are clamped to 0, so every integer draw is non-negative.
        this.value = Math.max(0, value);
    }

    /**
     * The copy keeps the same fixed value, so derived sources pick the same variant.
     */
    @Override public RandomSource m_213769_() { return new FixedRandomSource(value); }
    @Override public PositionalRandomFactory m_188582_() { throw new UnsupportedOperationException(); }
    @Override public void m_188584_(long seed) { }
    @Override public int m_188502_() { return value; }
    /**
     * Never exceeds bound - 1. For example, value 5 with bound 3 gives 2, and value 1 with bound 4
     * gives 1.
     */
    @Override public int m_188503_(int bound) { return Math.min(value, bound - 1); }
    @Override public long m_188505_() { return value; }
    @Override public boolean m_188499_() { return false; }
    @Override public float m_188501_() { return 0.0f; }
    @Override public double m_188500_() { return 0.0; }
    @Override public double m_188583_() { return 0.0; }
}
