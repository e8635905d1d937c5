// Stand-in for Minecraft: one holder's score on one objective.
package net.minecraft.world.scores;

public class Score implements ReadOnlyScoreInfo {
    private int value;

    @Override
    public int value() {
        return value;
    }

    public void set(int value) {
        this.value = value;
    }
}
