// Stand-in for Minecraft: a block's sounds (not played here).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType GRASS = new SoundType();
    public static final SoundType METAL = new SoundType();
}
