/*
 * Pipe block that links only to other network blocks, never to storage directly; its core spans 5
 * to 11 pixels and its arms 6 to 10.
 */
package com.telvodex.frostfreunde.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class AllayPipeBlock extends AllayNetworkBlock {
    public AllayPipeBlock(BlockBehaviour.Properties properties) {
        super(properties, 5, 6);
    }

    @Override
    protected boolean connectsTo(LevelReader level, BlockPos neighborPos, BlockState neighborState, Direction direction) {
        return isNetworkBlock(neighborState);
    }
}
