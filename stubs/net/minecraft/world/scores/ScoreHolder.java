// Stand-in for Minecraft: whoever can have a score.
package net.minecraft.world.scores;

public interface ScoreHolder {
    String getScoreboardName();
}
