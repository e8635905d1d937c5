package com.telvodex.frostfreunde.item;

import com.telvodex.frostfreunde.tracker.PlacedLogsTracker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Places copies of the clicked block on the clicked face: in front of the clicked block and in
 * front of each block of the same kind around it in the face's plane. Each placed block takes one
 * of the block's item from the player's inventory.
 */
public class BuildingWandItem extends Item {
    /** One use places at most the 3x3 that the client's preview outlines. */
    public static final int MAX_PLACED = 9;

    public BuildingWandItem(Properties properties) {
        super(properties);
    }

    public static int countAvailable(Player player, Item item) {
        Inventory inventory = player.getInventory();
        int count = 0;
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.is(item)) count += stack.getCount();
        }
        return count;
    }

    /**
     * The clicked block's spot comes first, then the spots in front of the matching blocks of the
     * 3x3 around it, in the same order as AreaBreakHelper walks its square. A spot counts only
     * when it can be replaced, and the list stops at max.
     */
    public static List<BlockPos> getPlacementPositions(Level level, BlockPos pos, Direction face, Player player, int max) {
        BlockState clicked = level.getBlockState(pos);
        List<BlockPos> sources = new ArrayList<>();
        sources.add(pos);
        for (int u = -1; u <= 1; u++) {
            for (int v = -1; v <= 1; v++) {
                BlockPos source = switch (face.getAxis()) {
                    case Y -> pos.offset(u, 0, v);
                    case X -> pos.offset(0, u, v);
                    case Z -> pos.offset(u, v, 0);
                };
                if (!source.equals(pos)) sources.add(source);
            }
        }

        List<BlockPos> positions = new ArrayList<>();
        for (BlockPos source : sources) {
            if (positions.size() >= max) break;
            BlockPos target = source.relative(face);
            if (level.getBlockState(source).is(clicked.getBlock()) && level.getBlockState(target).canBeReplaced()) {
                positions.add(target);
            }
        }
        return positions;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        if (player == null) return InteractionResult.PASS;

        BlockState state = level.getBlockState(context.getClickedPos());
        Item item = state.getBlock().asItem();
        // Places exactly what the preview shows: as many as the player holds, at most 9.
        int available = countAvailable(player, item);
        List<BlockPos> positions = getPlacementPositions(level, context.getClickedPos(), context.getClickedFace(), player, Math.min(available, MAX_PLACED));
        if (positions.isEmpty()) return InteractionResult.PASS;

        if (!level.isClientSide()) {
            for (BlockPos target : positions) {
                level.setBlock(target, state, Block.UPDATE_ALL);
                // A log placed by the wand is a player-placed log, which the poisoned axe never fells.
                if (state.is(BlockTags.LOGS)) {
                    PlacedLogsTracker.markPlaced(level, target);
                }
                if (!player.hasInfiniteMaterials()) {
                    takeOne(player.getInventory(), item);
                }
            }
        }
        return InteractionResult.SUCCESS;
    }

    private static void takeOne(Inventory inventory, Item item) {
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.is(item)) {
                stack.shrink(1);
                if (stack.isEmpty()) inventory.setItem(i, ItemStack.EMPTY);
                return;
            }
        }
    }
}
