// Stand-in for Minecraft: a score's value.
package net.minecraft.world.scores;

public interface ReadOnlyScoreInfo {
    int value();
}
