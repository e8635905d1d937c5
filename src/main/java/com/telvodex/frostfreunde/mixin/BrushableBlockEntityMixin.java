/*
 * Mixin into the brushable block entity that can swap the loot a player brushes out for the mod's
 * ancient shovel head. It acts only when the brushing entity is a player whose score in the
 * finishedSpadeQuest objective is exactly 1. It then rolls a 5% chance and, on success, overwrites
 * the item chosen by the loot table.
 */
package com.telvodex.frostfreunde.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BrushableBlockEntity.class)
public abstract class BrushableBlockEntityMixin extends BlockEntity {

    @Shadow
    private ItemStack item;

    /**
     * Present so the mixin class compiles against BlockEntity's constructor; Mixin does not run
     * it.
     */
    protected BrushableBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }

    /**
     * Injects just before the setChanged call in unpackLootTable, so the loot item has already
     * been rolled and any replacement written here is the value marked as changed.
     */
    @Inject(method = "unpackLootTable", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/entity/BrushableBlockEntity;setChanged()V"))
    private void frostfreunde$onUnpackLootTable(ServerLevel level, LivingEntity user, ItemInstance brush, CallbackInfo ci) {
        if (user instanceof net.minecraft.world.entity.player.Player player) {
            net.minecraft.world.scores.Scoreboard scoreboard = level.getScoreboard();
            net.minecraft.world.scores.Objective objective = scoreboard.getObjective("finishedSpadeQuest");
            
            // A missing objective turns the feature off for everyone.
            if (objective != null) {
                net.minecraft.world.scores.ReadOnlyScoreInfo info = scoreboard.getPlayerScoreInfo(player, objective);
                // No recorded score, or any value other than 1 (0, 2 and so on), leaves the rolled
                // loot untouched.
                if (info != null && info.value() == 1) {
                    // Roll for a 5% chance to drop the Ancient Shovel Head
                    if (level.getRandom().nextFloat() < 0.05f) {
                        // Replaces whatever the loot table produced rather than adding a second
                        // item.
                        this.item = new ItemStack(com.telvodex.frostfreunde.FrostFreunde.ANCIENT_SHOVEL_HEAD);
                    }
                }
            }
        }
    }
}
