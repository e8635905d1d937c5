package com.telvodex.frostfreunde.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A small fungus plant. It has no collision and breaks at once through its properties; the shape
 * only covers the plant itself.
 */
public class ToxicFungusBlock extends Block {
    private static final VoxelShape SHAPE = Block.box(4, 0, 4, 12, 9, 12);

    public ToxicFungusBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
