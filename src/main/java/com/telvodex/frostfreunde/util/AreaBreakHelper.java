/*
 * Breaks the 3x3 plane of matching blocks around a block a server-side player has just broken,
 * oriented by the side the player looks from. break3x3 picks the face from the vector between
 * block and eye. get3x3Positions filters the nine cells by tag, tool suitability and breakability,
 * and each survivor except the centre is destroyed through the player's game mode, so normal drops
 * and tool wear apply. A thread-local flag stops the nested break events those calls raise from
 * starting more area breaks.
 */
package com.telvodex.frostfreunde.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class AreaBreakHelper {
    /**
     * True only while break3x3 runs on this thread, so nested calls it triggers return at once.
     */
    private static final ThreadLocal<Boolean> IS_BREAKING_AREA = ThreadLocal.withInitial(() -> false);

    public static List<BlockPos> get3x3Positions(Level level, BlockPos centerPos, Direction face, TagKey<Block> requiredTag, ItemStack tool) {
        List<BlockPos> positions = new ArrayList<>();
        Direction.Axis axis = face.getAxis();

        // u and v run over the two axes at right angles to the face; for a face on the Y axis the
        // offsets go into X and Z, giving a horizontal plane.
        for (int u = -1; u <= 1; u++) {
            for (int v = -1; v <= 1; v++) {
                BlockPos targetPos;
                if (axis == Direction.Axis.Y) {
                    targetPos = centerPos.offset(u, 0, v);
                } else if (axis == Direction.Axis.X) {
                    targetPos = centerPos.offset(0, u, v);
                } else {
                    targetPos = centerPos.offset(u, v, 0);
                }

                BlockState state = level.getBlockState(targetPos);
                // A negative destroy speed marks an unbreakable block such as bedrock, which is
                // left out.
                if (state.is(requiredTag) && tool.isCorrectToolForDrops(state) && state.getDestroySpeed(level, targetPos) >= 0) {
                    positions.add(targetPos);
                }
            }
        }
        return positions;
    }

    public static void break3x3(Level level, Player player, BlockPos centerPos, TagKey<Block> requiredTag, ItemStack tool) {
        if (level.isClientSide() || !(player instanceof ServerPlayer serverPlayer)) return;
        // Sneaking turns the area break off so single blocks can still be mined.
        if (player.isShiftKeyDown() || player.isCrouching()) return;
        if (IS_BREAKING_AREA.get()) return;

        try {
            IS_BREAKING_AREA.set(true);

            Vec3 diff = player.getEyePosition().subtract(Vec3.atCenterOf(centerPos));
            // Picks the direction nearest to the vector from block centre to eye; with the eye
            // straight above the block this gives UP, so a horizontal 3x3 is mined.
            Direction face = Direction.getApproximateNearest(diff.x, diff.y, diff.z);
            
            List<BlockPos> targets = get3x3Positions(level, centerPos, face, requiredTag, tool);
            for (BlockPos targetPos : targets) {
                // The caller's own break already handles the centre block.
                if (targetPos.equals(centerPos)) continue;
                serverPlayer.gameMode.destroyBlock(targetPos);
                // An empty stack means the tool broke, so mining stops rather than going on
                // bare-handed.
                if (tool.isEmpty()) break;
            }
        } finally {
            // Cleared in finally so an exception cannot leave the flag set and block every later
            // area break on this thread.
            IS_BREAKING_AREA.set(false);
        }
    }
}
