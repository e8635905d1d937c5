/*
 * Stores charges of one light-emitting block type in a GlowBrushData component and spends them to
 * place light blocks. In inventories, clicking a light-emitting block item onto the brush, or the
 * brush onto such an item, feeds charges, while a right-click against an empty cursor or empty
 * slot takes one charge back out as a single item. Using it on a block places a light block at the
 * stored emission level and spends one charge. Sneaking instead removes a nearby light block and
 * drops an item for it, without touching the charges. The durability bar and the tooltip both read
 * the same component.
 */
package com.telvodex.frostfreunde.item;

import com.telvodex.frostfreunde.FrostFreunde;
import com.telvodex.frostfreunde.component.GlowBrushData;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;

public class GlowBrushItem extends Item {
    public GlowBrushItem(Properties properties) {
        super(properties);
    }

    /**
     * Called when the cursor stack is clicked onto the brush sitting in a slot; returning true
     * stops the container's normal stacking or swapping.
     */
    @Override
    public boolean overrideOtherStackedOnMe(ItemStack self, ItemStack other, Slot slot, ClickAction clickAction, Player player, SlotAccess carriedItem) {
        // A missing component reads as GlowBrushData.EMPTY, so the checks below can call isEmpty()
        // and charges() without a null test.
        GlowBrushData current = self.getOrDefault(FrostFreunde.GLOW_BRUSH_COMPONENT, GlowBrushData.EMPTY);

        // 1. IMBUE (Feed)
        if (!other.isEmpty() && other.getItem() instanceof BlockItem blockItem) {
            Block block = blockItem.getBlock();
            // Only the block's default state is measured, so a block that glows only in other
            // states gives 0 and is refused.
            int light = block.defaultBlockState().getLightEmission();
            if (light > 0) {
                Identifier otherId = BuiltInRegistries.ITEM.getKey(other.getItem());
                // An empty brush accepts any source, but a charged one only accepts the same item
                // id. isEmpty() short-circuits, so blockId() is never read on an empty brush. A
                // different source falls through to the extract branch, which requires an empty
                // cursor and so returns false.
                if (current.isEmpty() || current.blockId().equals(otherId)) {
                    // A primary click feeds the whole cursor stack and a secondary click feeds one
                    // item. For example, left-clicking with 16 torches on a brush holding 4 torch
                    // charges gives 20 and empties the cursor.
                    int amountToAdd = clickAction == ClickAction.PRIMARY ? other.getCount() : 1;
                    // The charges are summed, and the light level is rewritten from the newest
                    // source.
                    self.set(FrostFreunde.GLOW_BRUSH_COMPONENT, new GlowBrushData(otherId, light, current.charges() + amountToAdd));
                    other.shrink(amountToAdd);
                    player.playSound(SoundEvents.BRUSH_SAND_COMPLETED, 1.0F, 1.2F);
                    return true;
                }
            }
        }

        // 2. EXTRACT (Collect in Cursor)
        if (other.isEmpty() && clickAction == ClickAction.SECONDARY && slot.allowModification(player)) {
            if (!current.isEmpty() && current.charges() > 0 && current.blockId() != null) {
                Item restoredItem = BuiltInRegistries.ITEM.getValue(current.blockId());
                // The guard rejects ids that resolve to nothing or to air, so no empty stack is
                // handed out for a charge.
                if (restoredItem != null && restoredItem != Blocks.AIR.asItem()) {
                    int remaining = current.charges() - 1;
                    // Removing the component on the last charge, rather than storing zero, hides
                    // the bar and makes the tooltip show the empty text.
                    if (remaining <= 0) {
                        self.remove(FrostFreunde.GLOW_BRUSH_COMPONENT);
                    } else {
                        self.set(FrostFreunde.GLOW_BRUSH_COMPONENT, new GlowBrushData(current.blockId(), current.lightLevel(), remaining));
                    }
                    carriedItem.set(new ItemStack(restoredItem, 1));
                    player.playSound(SoundEvents.ITEM_PICKUP, 1.0F, 1.2F);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The mirror case, in which the brush is on the cursor and is clicked onto a slot. It follows
     * the same feed and extract rules but works on the slot's stack.
     */
    @Override
    public boolean overrideStackedOnOther(ItemStack self, Slot slot, ClickAction clickAction, Player player) {
        GlowBrushData current = self.getOrDefault(FrostFreunde.GLOW_BRUSH_COMPONENT, GlowBrushData.EMPTY);
        ItemStack other = slot.getItem();

        // 1. IMBUE (only where the slot may be changed in place, so never from an output slot)
        if (!other.isEmpty() && other.getItem() instanceof BlockItem blockItem && slot.allowModification(player)) {
            Block block = blockItem.getBlock();
            int light = block.defaultBlockState().getLightEmission();
            if (light > 0) {
                Identifier otherId = BuiltInRegistries.ITEM.getKey(other.getItem());
                if (current.isEmpty() || current.blockId().equals(otherId)) {
                    int amountToAdd = clickAction == ClickAction.PRIMARY ? other.getCount() : 1;
                    self.set(FrostFreunde.GLOW_BRUSH_COMPONENT, new GlowBrushData(otherId, light, current.charges() + amountToAdd));
                    other.shrink(amountToAdd);
                    // Marks the slot changed because its stack was shrunk in place, not replaced.
                    slot.setChanged();
                    player.playSound(SoundEvents.BRUSH_SAND_COMPLETED, 1.0F, 1.2F);
                    return true;
                }
            }
        }

        // 2. EXTRACT (Insert into the empty slot)
        if (other.isEmpty() && clickAction == ClickAction.SECONDARY) {
            if (!current.isEmpty() && current.charges() > 0 && current.blockId() != null) {
                Item restoredItem = BuiltInRegistries.ITEM.getValue(current.blockId());
                if (restoredItem != null && restoredItem != Blocks.AIR.asItem()) {
                    ItemStack toInsert = new ItemStack(restoredItem, 1);
                    // The charge is only spent after the slot agrees to take the item, so a
                    // refused slot leaves the brush unchanged.
                    if (slot.mayPlace(toInsert)) {
                        slot.safeInsert(toInsert);
                        int remaining = current.charges() - 1;
                        if (remaining <= 0) {
                            self.remove(FrostFreunde.GLOW_BRUSH_COMPONENT);
                        } else {
                            self.set(FrostFreunde.GLOW_BRUSH_COMPONENT, new GlowBrushData(current.blockId(), current.lightLevel(), remaining));
                        }
                        player.playSound(SoundEvents.ITEM_PICKUP, 1.0F, 1.2F);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns true whenever pos holds a light block, on both sides. Only the server removes the
     * block and drops an item. The drop is the brush's stored source, or else a guess from the
     * light level: 15 gives glowstone, 14 a torch, 10 to 13 a soul torch, and anything lower a
     * torch. For example, an empty brush removing a level-12 light drops a soul torch.
     */
    private boolean tryRemoveLight(Level level, BlockPos pos, Player player, ItemStack brush) {
        BlockState state = level.getBlockState(pos);
        if (state.is(Blocks.LIGHT)) {
            if (!level.isClientSide()) {
                level.removeBlock(pos, false);
                level.playSound(null, pos, SoundEvents.BRUSH_GENERIC, SoundSource.BLOCKS, 1.0F, 1.0F);
                
                GlowBrushData data = brush.getOrDefault(FrostFreunde.GLOW_BRUSH_COMPONENT, GlowBrushData.EMPTY);
                Item restoredItem = null;
                if (!data.isEmpty() && data.blockId() != null) {
                    restoredItem = BuiltInRegistries.ITEM.getValue(data.blockId());
                }
                
                if (restoredItem == null || restoredItem == Blocks.AIR.asItem()) {
                    // Falls back to 15 if the state lacks the LEVEL property, which makes the drop
                    // glowstone.
                    int light = state.hasProperty(LightBlock.LEVEL) ? state.getValue(LightBlock.LEVEL) : 15;
                    if (light >= 15) restoredItem = Items.GLOWSTONE;
                    else if (light >= 14) restoredItem = Items.TORCH;
                    else if (light >= 10) restoredItem = Items.SOUL_TORCH;
                    else restoredItem = Items.TORCH;
                }
                
                // Drops the item into the world at the removed block's position.
                Block.popResource(level, pos, new ItemStack(restoredItem));
            }
            return true;
        }
        return false;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos clickedPos = context.getClickedPos();
        Player player = context.getPlayer();
        ItemStack stack = context.getItemInHand();
        if (player == null) return InteractionResult.PASS;

        // Sneaking tries four spots in order: the clicked block, its neighbour on the clicked
        // face, the player's feet and the player's head. The first light block found is removed,
        // so at most one goes per use.
        if (player.isShiftKeyDown()) {
            if (tryRemoveLight(level, clickedPos, player, stack)) return InteractionResult.SUCCESS;
            BlockPos adjacent = clickedPos.relative(context.getClickedFace());
            if (tryRemoveLight(level, adjacent, player, stack)) return InteractionResult.SUCCESS;
            if (tryRemoveLight(level, player.blockPosition(), player, stack)) return InteractionResult.SUCCESS;
            if (tryRemoveLight(level, player.blockPosition().above(), player, stack)) return InteractionResult.SUCCESS;
            return InteractionResult.PASS;
        }

        GlowBrushData data = stack.getOrDefault(FrostFreunde.GLOW_BRUSH_COMPONENT, GlowBrushData.EMPTY);
        BlockState clickedState = level.getBlockState(clickedPos);

        // Placement: ONLY if a charge is available!
        if (data.charges() > 0 && data.lightLevel() > 0) {
            // A replaceable clicked block, such as an existing light, is overwritten in place;
            // otherwise the light goes on the clicked face.
            BlockPos targetPos = clickedState.canBeReplaced() ? clickedPos : clickedPos.relative(context.getClickedFace());
            BlockState targetState = level.getBlockState(targetPos);
            if (targetState.canBeReplaced()) {
                if (!level.isClientSide()) {
                    // Clamps the stored level to 1 to 15, the light block's range, so a stored 20
                    // places a level-15 light.
                    int lightValue = Math.min(15, Math.max(1, data.lightLevel()));
                    BlockState newLightState = Blocks.LIGHT.defaultBlockState().setValue(LightBlock.LEVEL, lightValue);
                    // UPDATE_ALL notifies neighbours and sends the change to clients.
                    level.setBlock(targetPos, newLightState, Block.UPDATE_ALL);
                    level.playSound(null, targetPos, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 1.0F, 1.4F);

                    // Players with infinite materials place lights without using up charges.
                    if (!player.hasInfiniteMaterials()) {
                        stack.set(FrostFreunde.GLOW_BRUSH_COMPONENT, data.withConsumedCharge());
                    }
                }
                // SUCCESS is returned on both sides, but only the server actually changes the
                // block and the stack.
                return InteractionResult.SUCCESS;
            }
        }

        return InteractionResult.PASS;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Clicking into the air only checks the feet and head positions, and the || short-circuits
        // so at most one light is removed.
        ItemStack stack = player.getItemInHand(hand);
        // Shift-Right-Click in air removes light from current player block or above
        if (player.isShiftKeyDown()) {
            if (tryRemoveLight(level, player.blockPosition(), player, stack) || 
                tryRemoveLight(level, player.blockPosition().above(), player, stack)) {
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        GlowBrushData data = stack.get(FrostFreunde.GLOW_BRUSH_COMPONENT);
        return data != null && data.charges() > 0;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        GlowBrushData data = stack.get(FrostFreunde.GLOW_BRUSH_COMPONENT);
        if (data != null && data.charges() > 0) {
            // Scaling for up to 64 charges
            return Math.min(13, Math.round(13.0F * Math.min(data.charges(), 64) / 64.0F));
        }
        return 0;
    }

    @Override
    public int getBarColor(ItemStack stack) {
        // The colour is fixed and does not change with the charge count.
        return 0xFFFF55; // Yellow / Amber
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltipConsumer, TooltipFlag tooltipFlag) {
        GlowBrushData data = stack.get(FrostFreunde.GLOW_BRUSH_COMPONENT);
        if (data != null && !data.isEmpty()) {
            Item blockItem = BuiltInRegistries.ITEM.getValue(data.blockId());
            // Falls back to the raw id text when the registry lookup yields null.
            Component itemName = blockItem != null ? blockItem.getName(new ItemStack(blockItem)) : Component.literal(data.blockId().toString());
            tooltipConsumer.accept(Component.translatable("tooltip.frostfreunde.glow_brush.source", itemName).withStyle(ChatFormatting.AQUA));
            tooltipConsumer.accept(Component.translatable("tooltip.frostfreunde.glow_brush.light", data.lightLevel()).withStyle(ChatFormatting.YELLOW));
            tooltipConsumer.accept(Component.translatable("tooltip.frostfreunde.glow_brush.charges", data.charges()).withStyle(ChatFormatting.AQUA));
        } else {
            tooltipConsumer.accept(Component.translatable("tooltip.frostfreunde.glow_brush.empty").withStyle(ChatFormatting.AQUA));
        }
    }
}
