/*
 * Tests the three-by-three area breaking of the sculk hammer on pickaxe blocks and of the ancient
 * spade on shovel blocks, plus the client copying crack progress onto the neighbours that would
 * break. Positions are relative to c = (0, 1, 0), with the player south of it unless moved.
 * breakWith destroys c with a tool at a given damage. mirror starts a client break on c's south
 * face, continues it three times and ticks. count tallies one block type in the 5 by 5 by 5 cube
 * around c.
 */
package com.telvodex.frostfreunde.util;

import static com.telvodex.frostfreunde.FrostFreunde.*;
import static net.minecraft.core.Direction.SOUTH;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.telvodex.frostfreunde.Scene;
import java.util.List;
import java.util.Set;
import net.minecraft.client.renderer.LevelRenderer.BlockDestructionProgress;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class AreaBreakHelperTest {
    /**
     * Hardness -1 makes the block unbreakable, and its pickaxe tag means only that hardness keeps
     * it standing.
     */
    static final Block UNBREAKABLE = new Block(BlockBehaviour.Properties.of().strength(-1));
    static { BlockTags.MINEABLE_WITH_PICKAXE.add(UNBREAKABLE); }
    final Scene s = new Scene();
    final BlockPos c = new BlockPos(0, 1, 0);

    AreaBreakHelperTest() { s.player.setPos(0.5, 0, 3.5); }

    void fill(Block b, int rx, int ry, int rz) { for (int x = -rx; x <= rx; x++) for (int y = -ry; y <= ry; y++) for (int z = -rz; z <= rz; z++) set(b, x, y, z); }

    void set(Block b, int x, int y, int z) { s.level.setBlock(c.offset(x, y, z), b.defaultBlockState(), 3); }

    int count(Block b) {
        int n = 0;
        for (int x = -2; x <= 2; x++) for (int y = -2; y <= 2; y++) for (int z = -2; z <= 2; z++) n += s.level.getBlockState(c.offset(x, y, z)).is(b) ? 1 : 0;
        return n;
    }

    ItemStack breakWith(Item tool, int damage) {
        ItemStack stack = new ItemStack(tool);
        stack.set(DataComponents.DAMAGE, damage);
        s.player.getInventory().setItem(0, stack);
        s.player.gameMode.destroyBlock(c);
        return stack;
    }

    @Test
    void hammerBreaksMatchingSquareFacingPlayerButOneWhenSneaking() {
        fill(STONE, 2, 2, 0);
        set(UNBREAKABLE, 1, 1, 0);
        set(DIRT, -1, -1, 0);
        breakWith(SCULK_HAMMER, 0);
        // 23 of the 25 wall blocks are stone; the square keeps the unbreakable block and the dirt,
        // so 23 - 7 = 16 stone remain.
        assertEquals(List.of(16, 1, 1), List.of(count(STONE), count(UNBREAKABLE), count(DIRT)));
        fill(STONE, 1, 1, 0);
        s.player.setShiftKeyDown(true);
        breakWith(SCULK_HAMMER, 0);
        assertEquals(24, count(STONE));
    }

    @Test
    void squareLiesAcrossTheFaceNearestTheEyes() {
        for (int up = 0; up < 2; up++) {
            fill(STONE, 1, 1, 1);
            // In each round the 27-block cube loses a square of nine, leaving 18. From the east
            // the square stands upright across x; from above it lies flat.
            s.player.setPos(3.5 - 3 * up, 3 * up, 0.5);
            breakWith(SCULK_HAMMER, 0);
            assertEquals(18, count(STONE));
            assertTrue(s.level.getBlockState(c.offset(up, 1 - up, 1)).isAir());
        }
    }

    @Test
    void eachToolSpreadsOnlyFromAndOntoItsOwnBlocks() {
        fill(DIRT, 1, 1, 0);
        set(STONE, 1, 1, 0);
        breakWith(ANCIENT_SPADE, 0);
        assertEquals(List.of(0, 1), List.of(count(DIRT), count(STONE)));
        fill(STONE, 1, 1, 0);
        set(DIRT, 0, 0, 0);
        breakWith(SCULK_HAMMER, 0);
        // The hammer breaking dirt at c spreads to none of the eight stones around it.
        assertEquals(8, count(STONE));
    }

    @Test
    void wornOutHammerStopsTheSquare() {
        fill(STONE, 1, 1, 0);
        assertTrue(breakWith(SCULK_HAMMER, 9137).isEmpty()); // two uses left of 9139
        // Two uses break c and one neighbour before the hammer breaks, leaving 9 - 2 = 7.
        assertEquals(7, count(STONE));
    }

    Set<BlockDestructionProgress> mirror(Item tool) {
        s.player.getInventory().setItem(0, new ItemStack(tool));
        s.client.player.setPos(s.player.getX(), s.player.getY(), s.player.getZ());
        s.client.hitResult = new BlockHitResult(Vec3.atCenterOf(c), SOUTH, c, false);
        s.client.gameMode.startDestroyBlock(c, SOUTH);
        for (int i = 0; i < 3; i++) s.client.gameMode.continueDestroyBlock(c, SOUTH);
        return tick();
    }

    Set<BlockDestructionProgress> tick() {
        s.client.tick();
        return Set.copyOf(s.client.levelRenderer.destroyingBlocks.values());
    }

    @Test
    void clientMirrorsCrackOntoNeighboursUntilBreakingStops() {
        fill(STONE, 1, 1, 0);
        var cracks = mirror(SCULK_HAMMER);
        // All eight neighbours show stage 3 after three continues; c itself is not in the set.
        assertTrue(cracks.size() == 8 && cracks.stream().allMatch(p -> !p.pos().equals(c) && p.stage() == 3));
        s.client.gameMode.stopDestroyBlock();
        assertEquals(Set.of(), tick());
    }

    @Test
    void mirrorCracksTheSquareThatBreaksAndLeavesNoCrackBehind() {
        fill(STONE, 1, 1, 1);
        s.level.removeBlock(c.offset(0, 0, 1), false); // a 1x2 tunnel; the player looks at the south face of c
        s.level.removeBlock(c.offset(0, 1, 1), false);
        s.player.setPos(0.5, 1, 1.5);
        // From inside the tunnel the square lies flat at c's height: of its nine spots, c is the
        // one being broken and one is tunnel air, so seven are cracked.
        Set<BlockPos> cracked = Set.copyOf(mirror(SCULK_HAMMER).stream().map(BlockDestructionProgress::pos).toList());
        s.level.removeBlock(c.offset(-1, 0, -1), false); // a neighbour vanishes mid-break
        tick();
        s.client.gameMode.stopDestroyBlock();
        assertEquals(Set.of(), tick());
        set(STONE, -1, 0, -1);
        breakWith(SCULK_HAMMER, 0);
        assertTrue(cracked.size() == 7 && cracked.stream().allMatch(p -> s.level.getBlockState(p).isAir()));
        // The real break clears exactly the seven cracked spots plus c: 27 - 2 tunnel blocks - 8 =
        // 17 stone.
        assertEquals(17, count(STONE));
    }

    @Test
    void spadeMirrorsOntoShovelBlocksAndSneakingClearsIt() {
        fill(STONE, 1, 1, 0);
        set(DIRT, 1, 1, 0);
        // Only the shovel block in the square gets a crack from the spade.
        assertEquals(Set.of(new BlockDestructionProgress(c.offset(1, 1, 0), 3)), mirror(ANCIENT_SPADE));
        s.client.player.setShiftKeyDown(true);
        assertEquals(Set.of(), tick());
    }
}
