package com.telvodex.frostfreunde.mixin;

import com.telvodex.frostfreunde.tracker.PlacedLogsTracker;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Records every log that a player places, so the poisoned axe leaves log buildings standing.
 */
@Mixin(BlockItem.class)
public abstract class BlockItemMixin {

    /**
     * Runs after place returns; only a placement that went through leaves a log at the clicked
     * position. markPlaced itself ignores the client.
     */
    @Inject(method = "place", at = @At("RETURN"))
    private void frostfreunde$markPlacedLog(BlockPlaceContext context, CallbackInfoReturnable<InteractionResult> cir) {
        if (cir.getReturnValue().consumesAction() && context.getLevel().getBlockState(context.getClickedPos()).is(BlockTags.LOGS)) {
            PlacedLogsTracker.markPlaced(context.getLevel(), context.getClickedPos());
        }
    }
}
