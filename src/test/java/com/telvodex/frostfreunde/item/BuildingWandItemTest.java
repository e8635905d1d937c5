/*
 * Exercises the building wand and the toxic fungus item through server-side use and the client
 * outline render. Stone in hotbar slot 1 is the material the wand places. Each test gets a fresh
 * Scene and the click target c. box fills a cuboid and counts the blocks of one kind in it. use
 * puts an item in slot 0 and clicks the centre of a face. front counts the stone in the layer z =
 * -1 in front of the wall.
 */
package com.telvodex.frostfreunde.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.telvodex.frostfreunde.FrostFreunde;
import com.telvodex.frostfreunde.Scene;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.ShapeRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class BuildingWandItemTest {
    Scene s = new Scene();
    BlockPos c = new BlockPos(1, 65, 0);

    int box(int x0, int y0, int z0, int x1, int y1, int z1, Block b, boolean fill) {
        int n = 0;
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) {
            BlockPos p = new BlockPos(x, y, z);
            if (fill) s.level.setBlock(p, b.defaultBlockState(), 3);
            if (s.level.getBlockState(p).is(b)) n++;
        }
        return n;
    }

    ItemStack stone(int n) {
        s.player.getInventory().setItem(1, new ItemStack(Items.STONE, n));
        return s.player.getInventory().getItem(1);
    }

    InteractionResult use(Item item, BlockPos pos, Direction face) {
        ItemStack st = new ItemStack(item);
        s.player.getInventory().setItem(0, st);
        return s.player.gameMode.useItemOn(s.player, s.level, st, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false));
    }

    int front() {
        return box(-1, 63, -1, 3, 67, -1, Blocks.STONE, false);
    }

    @Test
    void placesHeldStoneInFrontOfWall() {
        // The 3 by 3 wall at z 0 offers nine spots on its north side, but only five stones are
        // held. Exactly five are placed and the stack empties, so the next use passes with nothing
        // placed.
        box(0, 64, 0, 2, 66, 0, Blocks.STONE, true);
        ItemStack held = stone(5);
        use(FrostFreunde.BUILDING_WAND, c, Direction.NORTH);
        assertEquals(5, front());
        assertTrue(held.isEmpty());
        assertEquals(InteractionResult.PASS, use(FrostFreunde.BUILDING_WAND, c, Direction.NORTH));
        assertEquals(5, front());
    }

    @Test
    void outlineDrawsOneBoxPerPlacement() {
        box(0, 64, 0, 2, 66, 0, Blocks.STONE, true);
        stone(5);
        s.player.getInventory().setItem(0, new ItemStack(FrostFreunde.BUILDING_WAND));
        s.client.hitResult = new BlockHitResult(Vec3.atCenterOf(c), Direction.NORTH, c, false);
        ShapeRenderer.RENDERED_BOXES.clear();
        s.client.levelRenderer.renderLevel(s.client);
        // With the same wall and five stones, the preview draws five boxes, one per block the wand
        // would place.
        assertEquals(5, ShapeRenderer.RENDERED_BOXES.size());
        assertTrue(LevelRenderEvents.BEFORE_BLOCK_OUTLINE.invoker().beforeBlockOutline(
                new LevelRenderContext(new PoseStack(), new MultiBufferSource.BufferSource()), new LevelRenderEvents.BlockOutlineRenderState(c)));
    }

    @Test
    void placesToxicFungus() {
        s.level.setBlock(c, Blocks.STONE.defaultBlockState(), 3);
        use(FrostFreunde.TOXIC_FUNGUS, c, Direction.UP);
        assertTrue(s.level.getBlockState(c.above()).is(FrostFreunde.TOXIC_FUNGUS_BLOCK));
    }

    @Test
    void skipsTakenSpotsAndOtherBlocks() {
        // Of the nine floor blocks, one is dirt and one stone is covered by dirt, so 9 - 2 = 7
        // stones are placed and 20 - 7 = 13 are left.
        box(0, 64, 0, 2, 64, 2, Blocks.STONE, true);
        box(0, 64, 0, 0, 64, 0, Blocks.DIRT, true);
        box(2, 65, 2, 2, 65, 2, Blocks.DIRT, true);
        ItemStack held = stone(20);
        use(FrostFreunde.BUILDING_WAND, new BlockPos(1, 64, 1), Direction.UP);
        assertEquals(7, box(-1, 65, -1, 3, 65, 3, Blocks.STONE, false));
        assertTrue(s.level.getBlockState(new BlockPos(0, 65, 0)).isAir());
        assertEquals(13, held.getCount());
    }

    @Test
    void creativeKeepsStoneAndClickedSpotComesFirst() {
        // Three spots face the clicked column but only two stones are held, so two are placed, one
        // of them beside the clicked block; in creative the count stays at 2.
        box(0, 64, 1, 0, 66, 1, Blocks.STONE, true);
        s.player.getAbilities().instabuild = true;
        ItemStack held = stone(2);
        use(FrostFreunde.BUILDING_WAND, new BlockPos(0, 65, 1), Direction.EAST);
        assertEquals(2, box(1, 64, 1, 1, 66, 1, Blocks.STONE, false));
        assertTrue(s.level.getBlockState(new BlockPos(1, 65, 1)).is(Blocks.STONE));
        assertEquals(2, held.getCount());
    }
}
