// Stand-in for Minecraft: the few vanilla blocks the mod names or its tests build with.
package net.minecraft.world.level.block;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = register("air", Block::new, Properties.of().replaceable().noCollision());
    public static final Block STONE = register("stone", Block::new, Properties.of().strength(1.5F));
    public static final Block DIRT = register("dirt", Block::new, Properties.of().strength(0.5F));
    public static final Block OAK_LOG = register("oak_log", Block::new, Properties.of().strength(2.0F));
    public static final Block OAK_LEAVES = register("oak_leaves", LeavesBlock::new, Properties.of().strength(0.2F));
    public static final Block CHEST = register("chest", ChestBlock::new, Properties.of().strength(2.5F));
    /**
     * Torch, soul torch, sculk catalyst, water and lava are plain Block here, while Minecraft
     * builds them from their own classes, such as TorchBlock and LiquidBlock.
     */
    public static final Block TORCH = register("torch", Block::new, Properties.of().noCollision().instabreak().lightLevel(s -> 14));
    public static final Block SOUL_TORCH = register("soul_torch", Block::new, Properties.of().noCollision().instabreak().lightLevel(s -> 10));
    public static final Block GLOWSTONE = register("glowstone", Block::new, Properties.of().strength(0.3F).lightLevel(s -> 15));
    public static final Block LIGHT = register("light", LightBlock::new, Properties.of().strength(-1.0F));
    public static final Block SCULK_CATALYST = register("sculk_catalyst", Block::new, Properties.of().strength(3.0F).lightLevel(s -> 6));
    public static final Block WATER = register("water", Block::new, Properties.of().replaceable().noCollision().strength(100.0F));
    public static final Block LAVA = register("lava", Block::new, Properties.of().replaceable().noCollision().strength(100.0F));

    static {
        // Tag contents are fixed here when the class loads; in Minecraft, block tags are filled
        // from data packs, and the log and leaf tags hold far more than oak.
        BlockTags.LOGS.add(OAK_LOG);
        BlockTags.LEAVES.add(OAK_LEAVES);
        BlockTags.MINEABLE_WITH_PICKAXE.add(STONE);
        BlockTags.MINEABLE_WITH_SHOVEL.add(DIRT);
        BlockTags.MINEABLE_WITH_AXE.add(OAK_LOG);
        BlockTags.MINEABLE_WITH_AXE.add(CHEST);
    }

    private static Block register(String name, Function<Properties, Block> factory, Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }
}
