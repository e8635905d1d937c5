// Stand-in for Minecraft: the few vanilla items the mod names or its tests use.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    /**
     * AIR is a plain BlockItem in this stub, unlike Minecraft, where it is an AirItem.
     */
    public static final Item AIR = block(Blocks.AIR);
    public static final Item STONE = block(Blocks.STONE);
    public static final Item DIRT = block(Blocks.DIRT);
    public static final Item OAK_LOG = block(Blocks.OAK_LOG);
    public static final Item OAK_LEAVES = block(Blocks.OAK_LEAVES);
    public static final Item CHEST = block(Blocks.CHEST);
    public static final Item TORCH = block(Blocks.TORCH);
    public static final Item SOUL_TORCH = block(Blocks.SOUL_TORCH);
    public static final Item GLOWSTONE = block(Blocks.GLOWSTONE);
    public static final Item SCULK_CATALYST = block(Blocks.SCULK_CATALYST);

    private static Item block(Block block) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, BuiltInRegistries.BLOCK.getKey(block));
        Item item = new BlockItem(block, new Item.Properties().useBlockDescriptionPrefix().setId(key));
        Item.BY_BLOCK.put(block, item);
        return Registry.register(BuiltInRegistries.ITEM, key, item);
    }
}
