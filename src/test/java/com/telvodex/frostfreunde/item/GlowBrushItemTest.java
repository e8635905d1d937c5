/*
 * Tests the glow brush, whose GlowBrushData component holds a light-emitting block id, its light
 * level and a charge count. Inventory clicks load charges and take them out again. Using the brush
 * on a block spends a charge to place a light block at the stored level. Sneaking use removes
 * light blocks and drops an item chosen by their level. click sets the cursor stack, performs a
 * PICKUP click and returns what the cursor then holds. lastDrop reads the last entity in the level
 * as an ItemEntity.
 */
package com.telvodex.frostfreunde.item;

import static com.telvodex.frostfreunde.FrostFreunde.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.level.block.LightBlock.LEVEL;
import static org.junit.jupiter.api.Assertions.*;

import com.telvodex.frostfreunde.Scene;
import com.telvodex.frostfreunde.component.GlowBrushData;
import java.util.Map;
import net.minecraft.core.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class GlowBrushItemTest {
    static final BlockPos P = new BlockPos(5, 0, 0), Q = new BlockPos(6, 0, 0);
    static final GlowBrushData TORCHES = new GlowBrushData(Identifier.withDefaultNamespace("torch"), 14, 3);
    final Scene s = new Scene();
    final ItemStack brush = new ItemStack(GLOW_BRUSH);

    ItemStack click(int slot, int button, ItemStack carried) {
        var m = s.player.containerMenu;
        m.setCarried(carried);
        m.clicked(slot, button, ClickType.PICKUP, s.player);
        return m.getCarried();
    }

    InteractionResult use(BlockPos pos) {
        s.player.getInventory().setItem(0, brush);
        return s.player.gameMode.useItemOn(s.player, s.level, brush, MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    GlowBrushData data() {
        return brush.get(GLOW_BRUSH_COMPONENT);
    }

    String tip(int line) {
        return brush.getTooltipLines(Item.TooltipContext.EMPTY, s.player, TooltipFlag.NORMAL).get(line).getString();
    }

    Item lastDrop() {
        var e = s.level.getAllEntities();
        return ((ItemEntity) e.get(e.size() - 1)).getItem().getItem();
    }

    @Test
    void torchesChargeTheBrushThatPlacesAndRemovesLights() {
        s.player.getInventory().setItem(0, brush);
        click(0, 0, new ItemStack(TORCH, 32));
        // A right-click with five torches on the cursor loads one of them, leaving four; the empty
        // right-click after it takes one out.
        assertEquals(4, click(0, 1, new ItemStack(TORCH, 5)).getCount());
        assertTrue(click(0, 1, ItemStack.EMPTY).is(TORCH));
        s.level.setBlock(P, Blocks.STONE.defaultBlockState(), 3);
        assertEquals(SUCCESS, use(P));
        assertEquals(14, s.level.getBlockState(P.above()).getValue(LEVEL));
        s.player.getAbilities().instabuild = true;
        use(Q);
        assertTrue(s.level.getBlockState(Q).is(Blocks.LIGHT));
        // The charges run 32 loaded, plus one, minus one taken out, minus one placed at P; the
        // creative placement at Q costs nothing, giving 31.
        assertEquals(new GlowBrushData(TORCHES.blockId(), 14, 31), data());
        // 13 * 31 / 64 rounds to 6
        assertEquals(6, brush.getBarWidth());
        assertEquals("Charges: 31", tip(3));
        s.player.setShiftKeyDown(true);
        // Sneaking on the light block itself removes it and drops a torch, the item for level 14.
        use(P.above());
        assertTrue(s.level.getBlockState(P.above()).isAir());
        assertEquals(TORCH, lastDrop());
    }

    @Test
    void torchBrushRefusesGlowstoneAndEmptyRefusesDarkBlocks() {
        brush.set(GLOW_BRUSH_COMPONENT, TORCHES);
        s.player.getInventory().setItem(0, brush);
        // A torch-loaded brush does not take glowstone; the ordinary pickup happens instead, which
        // leaves the brush on the cursor with its data unchanged.
        assertSame(brush, click(0, 0, new ItemStack(GLOWSTONE, 4)));
        assertEquals(TORCHES, data());
        brush.remove(GLOW_BRUSH_COMPONENT);
        s.player.getInventory().setItem(1, brush);
        click(1, 0, new ItemStack(STONE));
        assertNull(data());
    }

    @Test
    void brushOnCursorTakesAStackAndPutsOneInAnEmptySlot() {
        s.player.getInventory().setItem(1, new ItemStack(TORCH, 16));
        // Left-clicking the brush onto 16 torches loads the whole stack; a right-click on the
        // emptied slot puts one back, leaving 15 charges.
        click(1, 0, brush);
        assertTrue(s.player.getInventory().getItem(1).isEmpty());
        click(1, 1, brush);
        assertEquals(1, s.player.getInventory().getItem(1).getCount());
        assertEquals(15, data().charges());
        var output = new Slot(new SimpleContainer(1), 0, 0, 0) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        };
        output.set(new ItemStack(TORCH, 4));
        // Against a slot whose mayPlace is false, the override returns false, and neither the
        // slot's 4 torches nor the brush's 15 charges change.
        assertFalse(GLOW_BRUSH.overrideStackedOnOther(brush, output, ClickAction.PRIMARY, s.player));
        assertEquals(4, output.getItem().getCount());
        assertEquals(15, data().charges());
    }

    @Test
    void lastChargeTakenOrPlacedEmptiesTheBrush() {
        s.player.getInventory().setItem(0, brush);
        click(0, 0, new ItemStack(TORCH));
        click(0, 1, ItemStack.EMPTY);
        // Taking out the only charge hides the bar; the emptied brush can then take glowstone, at
        // level 15.
        assertFalse(brush.isBarVisible());
        click(0, 0, new ItemStack(GLOWSTONE));
        assertEquals(15, data().lightLevel());
        use(P);
        assertFalse(brush.isBarVisible());
        assertEquals("Empty: put a light-emitting block on it to load it", tip(1));
        // With its last charge spent at P, the brush passes on use and places nothing.
        assertEquals(PASS, use(Q));
        assertTrue(s.level.getBlockState(Q).isAir());
    }

    @Test
    void sneakingEmptyBrushRemovesLightsAndDropsByLevel() {
        s.player.setShiftKeyDown(true);
        s.level.setBlock(P, Blocks.STONE.defaultBlockState(), 3);
        // The empty brush removes each light and drops by level: 15 gives glowstone, 14 torch, 12
        // soul torch and 5 torch.
        int[] levels = {15, 14, 12, 5};
        Item[] drops = {GLOWSTONE, TORCH, SOUL_TORCH, TORCH};
        for (int i = 0; i < 4; i++) {
            s.level.setBlock(P.above(), Blocks.LIGHT.defaultBlockState().setValue(LEVEL, levels[i]), 3);
            assertEquals(SUCCESS, use(P));
            assertEquals(drops[i], lastDrop());
        }
        s.level.setBlock(s.player.blockPosition().above(), Blocks.LIGHT.defaultBlockState(), 3);
        // useItem with no clicked block still removes the light in the block above the player's
        // feet; the default light state, level 15 in Minecraft, drops glowstone.
        s.player.gameMode.useItem(s.player, s.level, brush, MAIN_HAND);
        assertEquals(GLOWSTONE, lastDrop());
    }

    @Test
    void brushDataIsSavedUnderItsKeys() {
        // The fields are stored under the keys block, light and charges, checked in both
        // directions.
        Map<String, Object> tree = Map.of("block", "minecraft:torch", "light", 14, "charges", 3);
        assertEquals(TORCHES, GlowBrushData.CODEC.decode(tree));
        assertEquals(tree, GlowBrushData.CODEC.encode(TORCHES));
    }
}
