/*
 * Shared base for network blocks that grow a connection arm on each of six sides, like a pipe.
 * Each side is a boolean state property, and subclasses decide through connectsTo which neighbors
 * count. That rule is applied to all six sides on placement and to one side whenever a neighbor
 * changes. Hitbox shapes for every state are built once in the constructor and only looked up
 * afterwards.
 */
package com.telvodex.frostfreunde.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class AllayNetworkBlock extends Block {
    /**
     * Reuses vanilla PipeBlock's direction-to-property map, so it matches the six properties
     * registered in createBlockStateDefinition.
     */
    public static final Map<Direction, BooleanProperty> PROPERTY_BY_DIRECTION = PipeBlock.PROPERTY_BY_DIRECTION;
    private final Map<BlockState, VoxelShape> shapeCache = new HashMap<>();

    /**
     * coreMin and armMin are in pixels (0 to 16), and both boxes are centered; e.g. coreMin 5 and
     * armMin 6 give a core from 5 to 11 and arms 6 to 10 wide.
     */
    protected AllayNetworkBlock(BlockBehaviour.Properties properties, double coreMin, double armMin) {
        super(properties);

        // stateDefinition already exists here because the Block constructor builds it through
        // createBlockStateDefinition; every side starts unconnected.
        BlockState defaultState = stateDefinition.any();
        for (BooleanProperty property : PROPERTY_BY_DIRECTION.values()) {
            defaultState = defaultState.setValue(property, false);
        }
        registerDefaultState(defaultState);

        double coreMax = 16 - coreMin;
        double armMax = 16 - armMin;
        VoxelShape core = Block.box(coreMin, coreMin, coreMin, coreMax, coreMax, coreMax);
        // Each arm runs from its block face to the core's near face, so it never overlaps the
        // core; e.g. north spans z 0 to coreMin.
        Map<Direction, VoxelShape> arms = Map.of(
                Direction.NORTH, Block.box(armMin, armMin, 0, armMax, armMax, coreMin),
                Direction.SOUTH, Block.box(armMin, armMin, coreMax, armMax, armMax, 16),
                Direction.WEST, Block.box(0, armMin, armMin, coreMin, armMax, armMax),
                Direction.EAST, Block.box(coreMax, armMin, armMin, 16, armMax, armMax),
                Direction.DOWN, Block.box(armMin, 0, armMin, armMax, coreMin, armMax),
                Direction.UP, Block.box(armMin, coreMax, armMin, armMax, 16, armMax)
        );

        // With the six boolean properties there are 64 states; each gets the core plus one arm per
        // true side, merged and optimized once.
        for (BlockState state : stateDefinition.getPossibleStates()) {
            VoxelShape shape = core;
            for (Map.Entry<Direction, BooleanProperty> entry : PROPERTY_BY_DIRECTION.entrySet()) {
                if (state.getValue(entry.getValue())) {
                    shape = Shapes.or(shape, arms.get(entry.getKey()));
                }
            }
            shapeCache.put(state, shape.optimize());
        }
    }

    /**
     * Called with the neighbor's current state, both when placing (all six sides) and on neighbor
     * updates (one side).
     */
    protected abstract boolean connectsTo(LevelReader level, BlockPos neighborPos, BlockState neighborState, Direction direction);

    protected static boolean isNetworkBlock(BlockState state) {
        Block block = state.getBlock();
        // Terminals count as network blocks too, so pipes and hubs grow an arm toward them.
        return block instanceof AllayNetworkBlock || block instanceof AllayTerminalBlock;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(PipeBlock.NORTH, PipeBlock.EAST, PipeBlock.SOUTH, PipeBlock.WEST, PipeBlock.UP, PipeBlock.DOWN);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = defaultBlockState();
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.relative(direction);
            BlockState neighborState = level.getBlockState(neighborPos);
            state = state.setValue(PROPERTY_BY_DIRECTION.get(direction), connectsTo(level, neighborPos, neighborState, direction));
        }
        return state;
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess tickAccess, BlockPos pos,
                                     Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
        // Only the side toward the changed neighbor is recomputed; the other five keep their
        // value.
        return state.setValue(PROPERTY_BY_DIRECTION.get(direction),
                connectsTo(level, neighborPos, neighborState, direction));
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Falls back to a full cube for any state missing from the cache.
        return shapeCache.getOrDefault(state, Shapes.block());
    }

    @Override
    protected boolean propagatesSkylightDown(BlockState state) {
        return true;
    }
}
