// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /** NOTE */
    public static final SimpleParticleType f_123758_ = new SimpleParticleType("note");

    private ParticleTypes() {
    }
}
