// Stand-in for Minecraft: objectives and each holder's score on them.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Objective> objectives = new HashMap<>();
    private final Map<Objective, Map<String, Score>> scores = new HashMap<>();

    /**
     * A duplicate name returns the existing objective here, whereas Minecraft throws.
     */
    public Objective addObjective(String name) {
        return objectives.computeIfAbsent(name, Objective::new);
    }

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public ReadOnlyScoreInfo getPlayerScoreInfo(ScoreHolder holder, Objective objective) {
        return scores.getOrDefault(objective, Map.of()).get(holder.getScoreboardName());
    }

    public Score getOrCreatePlayerScore(ScoreHolder holder, Objective objective) {
        return scores.computeIfAbsent(objective, o -> new HashMap<>()).computeIfAbsent(holder.getScoreboardName(), n -> new Score());
    }
}
