/*
 * A plain block with no behaviour of its own beyond the properties it is built with.
 */
package com.telvodex.frostfreunde.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockCoreBlock extends Block {
    public BlockCoreBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
