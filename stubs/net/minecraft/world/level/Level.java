// Stand-in for Minecraft: a level keeping block states, block entities, entities, weather and a biome.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level implements LevelReader, ScheduledTickAccess {
    /** What the client and server sides of one world share. */
    protected static final class World {
        public World() {
        }

        final Map<BlockPos, BlockState> blocks = new HashMap<>();
        final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
        final Scoreboard scoreboard = new Scoreboard();
        float rainLevel;
        Holder<Biome> biome = Holder.direct(new Biome(0.8F));
    }

    protected final World world;
    private final boolean clientSide;
    private final RandomSource random = RandomSource.create();
    protected final List<Entity> entities = new ArrayList<>();

    protected Level(boolean clientSide, World world) {
        this.clientSide = clientSide;
        this.world = world;
    }

    protected static World shared(Level level) {
        return level.world;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public RandomSource getRandom() {
        return random;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return world.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return world.blockEntities.get(pos);
    }

    /** Places a state, makes the block entity of an EntityBlock, and lets the six neighbours update their shape. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) world.blocks.remove(pos);
        else world.blocks.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            world.blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
                blockEntity.setLevel(this);
                world.blockEntities.put(pos, blockEntity);
            }
        } else if (getBlockEntity(pos) != null) {
            getBlockEntity(pos).setBlockState(state);
        }
        // Here shape updates always run, whatever the flags, with no depth limit and no
        // neighbour-changed calls. In Minecraft, flag bits and a limit of 512 govern them.
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.relative(direction);
            BlockState neighbor = getBlockState(neighborPos);
            BlockState updated = neighbor.updateShape(this, this, neighborPos, direction.getOpposite(), pos, state, random);
            if (updated != neighbor) setBlock(neighborPos, updated, flags);
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // Always leaves air and ignores isMoving. Minecraft leaves the block form of the
        // position's fluid, so a waterlogged block becomes water.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    public List<Entity> getAllEntities() {
        return entities;
    }

    public boolean isRaining() {
        return world.rainLevel > 0.2F;
    }

    public void setRainLevel(float rainLevel) {
        world.rainLevel = rainLevel;
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        // Every position shares one biome, whatever the argument.
        return world.biome;
    }

    public void setBiome(Biome biome) {
        world.biome = Holder.direct(biome);
    }

    public int getSeaLevel() {
        // Fixed at 63 here. In Minecraft it comes from the dimension's generator.
        return 63;
    }

    public Scoreboard getScoreboard() {
        return world.scoreboard;
    }

    /**
     * Plays nothing.
     */
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }
}
