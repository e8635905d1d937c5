/*
 * Decides which neighbors a hub links to: other network blocks, chests, and any block whose block
 * entity is a Container, so hubs are where the network meets storage.
 */
package com.telvodex.frostfreunde.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class AllayHubBlock extends AllayNetworkBlock {
    public AllayHubBlock(BlockBehaviour.Properties properties) {
        // Core spans 2 to 14 pixels and arms 6 to 10, so the hub's core is wider than its arms.
        super(properties, 2, 6);
    }

    @Override
    protected boolean connectsTo(LevelReader level, BlockPos neighborPos, BlockState neighborState, Direction direction) {
        if (isNetworkBlock(neighborState)) {
            return true;
        }
        if (neighborState.getBlock() instanceof ChestBlock) {
            return true;
        }
        return level.getBlockEntity(neighborPos) instanceof Container;
    }
}
