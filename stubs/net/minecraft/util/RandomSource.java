// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.util;

import java.util.Random;

import net.minecraft.world.level.levelgen.PositionalRandomFactory;

public interface RandomSource {
    RandomSource m_213769_();
    PositionalRandomFactory m_188582_();
    void m_188584_(long seed);
    int m_188502_();
    int m_188503_(int bound);
    long m_188505_();
    boolean m_188499_();
    float m_188501_();
    double m_188500_();
    double m_188583_();

    /** create: a source backed by java.util.Random. */
    static RandomSource m_216327_() {
        Random random = new Random();
        return new RandomSource() {
            // The fork is a new unseeded source, where the game seeds it from this source's next
            // long.
            public RandomSource m_213769_() { return m_216327_(); }
            // The game returns a factory here instead of throwing.
            public PositionalRandomFactory m_188582_() { throw new UnsupportedOperationException(); }
            public void m_188584_(long seed) { random.setSeed(seed); }
            public int m_188502_() { return random.nextInt(); }
            public int m_188503_(int bound) { return random.nextInt(bound); }
            public long m_188505_() { return random.nextLong(); }
            public boolean m_188499_() { return random.nextBoolean(); }
            public float m_188501_() { return random.nextFloat(); }
            public double m_188500_() { return random.nextDouble(); }
            public double m_188583_() { return random.nextGaussian(); }
        };
    }
}
