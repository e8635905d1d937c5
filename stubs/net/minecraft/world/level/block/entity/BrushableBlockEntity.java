// Stand-in for Minecraft: suspicious sand or gravel, holding the item that brushing reveals.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class BrushableBlockEntity extends BlockEntity {
    private ItemStack item = ItemStack.EMPTY;

    public BrushableBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Rolls no loot, so item stays empty; Minecraft fills it from the loot table.
     */
    public void unpackLootTable(ServerLevel level, LivingEntity user, ItemInstance brush) {
        setChanged();
    }

}
