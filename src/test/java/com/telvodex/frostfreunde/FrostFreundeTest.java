/*
 * Tests the sculk shard drop from a broken sculk catalyst. The shard appears only when the
 * player's finishedGoatQuest score is 1 and the level's first random float after seeding is under
 * 0.02, so each case fixes that roll by its seed.
 */
package com.telvodex.frostfreunde;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Scoreboard;
import org.junit.jupiter.api.Test;

class FrostFreundeTest {
    final Scene s = new Scene();
    final Scoreboard board = s.level.getScoreboard();

    /**
     * Sets the catalyst at (0, 1, 2), seeds the level random right before the player breaks it,
     * and counts the sculk shard item entities then in the level.
     */
    long shards(long seed) {
        BlockPos p = new BlockPos(0, 1, 2);
        s.level.setBlock(p, Blocks.SCULK_CATALYST.defaultBlockState(), 3);
        s.level.getRandom().setSeed(seed);
        s.player.gameMode.destroyBlock(p);
        return s.level.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && i.getItem().is(FrostFreunde.SCULK_SHARD)).count();
    }

    void score(int value) {
        board.getOrCreatePlayerScore(s.player, board.addObjective("finishedGoatQuest")).set(value);
    }

    @Test
    void catalystBrokenAfterTheGoatQuestCanDropASculkShard() {
        score(1);
        assertEquals(1, shards(5482)); // first nextFloat 0.01996, under 2 %
    }

    @Test
    void noShardWithoutScoreOneOrAtTwoPercentAndAbove() {
        // No objective exists yet, so the player has no score at all.
        assertEquals(0, shards(5482));
        // The objective now exists but holds no score for the player.
        board.addObjective("finishedGoatQuest");
        assertEquals(0, shards(5482));
        score(2);
        assertEquals(0, shards(5482));
        score(1);
        assertEquals(0, shards(5477)); // first nextFloat 0.02005
    }
}
