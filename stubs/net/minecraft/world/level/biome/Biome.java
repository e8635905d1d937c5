// Stand-in for Minecraft: a biome, here only its temperature, which falls with height above sea level.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public class Biome {
    private final float temperature;

    public Biome(float temperature) {
        this.temperature = temperature;
    }

    public boolean coldEnoughToSnow(BlockPos pos, int seaLevel) {
        return temperature - Math.max(0, pos.getY() - seaLevel) / 500F < 0.15F;
    }
}
