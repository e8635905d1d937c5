/*
 * When a player on the server breaks a log, fells the rest of the connected tree if it looks
 * natural. A breadth-first scan over all 26 neighbours gathers connected logs up to MAX_LOGS and
 * gives up if it touches any log recorded by PlacedLogsTracker. The structure counts as a tree
 * only if some non-persistent leaf lies within two blocks of a found log. Each gathered log except
 * the broken one is then destroyed through the player's game mode, stopping if the tool breaks,
 * and a burst of particles marks the origin.
 */
package com.telvodex.frostfreunde.util;

import com.telvodex.frostfreunde.tracker.PlacedLogsTracker;

import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

public class TreeFeller {
    /**
     * Checked before each poll, so the set can pass it: at 249 logs one more expansion can add 26,
     * ending at 275.
     */
    private static final int MAX_LOGS = 250;
    /**
     * Checked before each expansion in the leaf fill, so it can likewise be passed by up to 26.
     */
    private static final int MAX_LEAVES = 400;
    private static final ThreadLocal<Boolean> IS_FELLING = ThreadLocal.withInitial(() -> false);

    public static void fellTreeIfNatural(Level level, Player player, BlockPos centerPos, BlockState centerState, ItemStack tool) {
        if (level.isClientSide() || !(player instanceof ServerPlayer serverPlayer)) return;
        // Each log broken below fires this hook again; the flag makes those nested calls return at
        // once.
        if (IS_FELLING.get()) return;
        if (player.isShiftKeyDown() || player.isCrouching()) return;
        if (!centerState.is(BlockTags.LOGS)) return;

        // A log the player placed is never the start of a fell.
        if (PlacedLogsTracker.isPlayerPlaced(level, centerPos)) return;

        ServerLevel serverLevel = (ServerLevel) level;

        try {
            IS_FELLING.set(true);

            Set<BlockPos> logs = new LinkedHashSet<>();
            Queue<BlockPos> logQueue = new ArrayDeque<>();

            logQueue.add(centerPos);
            // The start log enters the set first so no neighbour queues it again.
            logs.add(centerPos);

            boolean hasPlayerPlacedPart = false;

            // Scan connected logs, limited to MAX_LOGS
            while (!logQueue.isEmpty() && logs.size() < MAX_LOGS) {
                BlockPos current = logQueue.poll();

                // Check all 3x3x3 neighbors (including diagonals)
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            if (dx == 0 && dy == 0 && dz == 0) continue;

                            BlockPos neighbor = current.offset(dx, dy, dz);
                            // LinkedHashSet keeps discovery order, so logs are later broken in
                            // breadth-first order outward from the start.
                            if (logs.contains(neighbor)) continue;

                            BlockState state = level.getBlockState(neighbor);
                            if (state.is(BlockTags.LOGS)) {
                                if (!PlacedLogsTracker.isPlayerPlaced(level, neighbor)) {
                                    logs.add(neighbor);
                                    logQueue.add(neighbor);
                                } else {
                                    // A placed log touching the tree stops the scan after this
                                    // log's neighbours and cancels the fell, so builds joined to a
                                    // tree stay whole.
                                    hasPlayerPlacedPart = true;
                                }
                            }
                        }
                    }
                }
                if (hasPlayerPlacedPart) {
                    break;
                }
            }

            if (hasPlayerPlacedPart) return;

            // Check if there are natural leaves near the found logs
            // Let's verify by checking 2-block radius around logs for non-persistent leaves
            Set<BlockPos> leaves = new LinkedHashSet<>();
            boolean foundNaturalLeaf = false;

            // Looks through a 5x5x5 cube around each log, up to 125 reads per log; 250 logs mean
            // about 31,000 reads.
            for (BlockPos log : logs) {
                for (int dx = -2; dx <= 2; dx++) {
                    for (int dy = -2; dy <= 2; dy++) {
                        for (int dz = -2; dz <= 2; dz++) {
                            BlockPos leafPos = log.offset(dx, dy, dz);
                            BlockState leafState = level.getBlockState(leafPos);

                            // hasProperty comes first because getValue throws on a state without
                            // PERSISTENT; leaves a player places are persistent and do not count.
                            if (leafState.is(BlockTags.LEAVES) && leafState.hasProperty(LeavesBlock.PERSISTENT) && !leafState.getValue(LeavesBlock.PERSISTENT)) {
                                // It's a natural leaf block and not player placed
                                foundNaturalLeaf = true;
                                leaves.add(leafPos);
                            }
                        }
                    }
                }
            }

            if (!foundNaturalLeaf) {
                // No natural leaves found, so this is not treated as a tree
                return;
            }

            // If it is a natural tree, collect all adjacent natural leaves
            Queue<BlockPos> leafQueue = new ArrayDeque<>(leaves);
            while (!leafQueue.isEmpty() && leaves.size() < MAX_LEAVES) {
                BlockPos current = leafQueue.poll();
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            if (dx == 0 && dy == 0 && dz == 0) continue;
                            BlockPos next = current.offset(dx, dy, dz);
                            // Log positions are skipped so the fill only walks through leaf
                            // blocks.
                            if (leaves.contains(next) || logs.contains(next)) continue;

                            BlockState st = level.getBlockState(next);
                            if (st.is(BlockTags.LEAVES) && st.hasProperty(LeavesBlock.PERSISTENT) && !st.getValue(LeavesBlock.PERSISTENT)) {
                                leaves.add(next);
                                leafQueue.add(next);
                            }
                        }
                    }
                }
            }

            // Break all logs server side (so they drop naturally via vanilla)
            for (BlockPos log : logs) {
                if (log.equals(centerPos)) continue; // Already broken by vanilla

                // We can just call destroy block on the server
                serverPlayer.gameMode.destroyBlock(log);
                // Returning here skips the particles, and logs not yet reached stay standing.
                if (tool.isEmpty()) { // Tool broke!
                    return;
                }
            }

            // Sends 15 particles with the broken log's texture, spread 0.4 blocks on each axis
            // around its centre, at speed 0.05.
            serverLevel.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, centerState),
                    centerPos.getX() + 0.5, centerPos.getY() + 0.5, centerPos.getZ() + 0.5,
                    15, 0.4, 0.4, 0.4, 0.05);

        } finally {
            // Cleared in finally so an exception cannot stop every later fell on this thread.
            IS_FELLING.set(false);
        }
    }
}
