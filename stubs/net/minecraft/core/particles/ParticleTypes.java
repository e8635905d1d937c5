// Stand-in for Minecraft: the particle kinds the mod names (particles are not shown here).
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType SCULK_SOUL = new SimpleParticleType();
    public static final ParticleType<BlockParticleOption> BLOCK = new ParticleType<>();
}
