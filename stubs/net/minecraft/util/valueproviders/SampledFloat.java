// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

@FunctionalInterface
public interface SampledFloat {
    /** sample */
    float m_214084_(RandomSource random);
}
