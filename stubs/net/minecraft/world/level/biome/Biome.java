// Stand-in for Minecraft: a biome, here only its temperature.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public class Biome {
    private final float temperature;

    public Biome(float temperature) {
        this.temperature = temperature;
    }

    public boolean coldEnoughToSnow(BlockPos pos, int seaLevel) {
        return temperature < 0.15F;
    }
}
