/*
 * Tests the poisoned axe's tree felling, which clears a natural oak tree when one of its logs is
 * broken. It leaves the tree alone when the player sneaks, when a log placed with the building
 * wand touches it, or when its leaves are persistent. It also checks the placed-log records in
 * PlacedLogsTracker and PlacedLogsSavedData. tree builds a trunk, a log diagonally off its top and
 * a leaf two blocks further out; logs counts oak logs in a box around the trunk.
 */
package com.telvodex.frostfreunde.util;

import static org.junit.jupiter.api.Assertions.*;

import com.telvodex.frostfreunde.FrostFreunde;
import com.telvodex.frostfreunde.Scene;
import com.telvodex.frostfreunde.tracker.PlacedLogsSavedData;
import com.telvodex.frostfreunde.tracker.PlacedLogsTracker;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class TreeFellerTest {
    Scene s = new Scene();
    BlockPos base = new BlockPos(0, 64, 0);

    void set(int x, int y, int z) {
        s.level.setBlock(new BlockPos(x, y, z), Blocks.OAK_LOG.defaultBlockState(), 3);
    }

    void tree(int x, int height, boolean persistent) {
        // A tree of height h holds h trunk logs plus the side log, so tree(0, 4) has five.
        for (int y = 64; y < 64 + height; y++) set(x, y, 0);
        set(x + 1, 64 + height, 1);
        s.level.setBlock(new BlockPos(x + 3, 64 + height, 1), Blocks.OAK_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, persistent), 3);
    }

    int logs(int x) {
        int n = 0;
        for (int y = 60; y < 400; y++) for (int dx = -1; dx <= 2; dx++) for (int z = -1; z <= 1; z++)
            if (s.level.getBlockState(new BlockPos(x + dx, y, z)).is(Blocks.OAK_LOG)) n++;
        return n;
    }

    ItemStack chop(BlockPos pos) {
        ItemStack axe = new ItemStack(FrostFreunde.POISONED_AXE);
        s.player.setItemSlot(EquipmentSlot.MAINHAND, axe);
        s.player.gameMode.destroyBlock(pos);
        return axe;
    }

    void wand(BlockPos pos, Direction face, int logs) {
        ItemStack st = new ItemStack(FrostFreunde.BUILDING_WAND);
        s.player.getInventory().setItem(0, st);
        s.player.getInventory().setItem(1, new ItemStack(Items.OAK_LOG, logs));
        s.player.gameMode.useItemOn(s.player, s.level, st, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false));
    }

    @Test
    void poisonedAxeFellsNaturalTree() {
        tree(0, 4, false);
        chop(base);
        assertEquals(0, logs(0));
    }

    @Test
    void sneakingBreaksOneLog() {
        tree(0, 4, false);
        s.player.setShiftKeyDown(true);
        chop(base);
        assertEquals(4, logs(0));
    }

    @Test
    void treeTouchingPlacedLogStands() {
        tree(0, 4, false);
        wand(new BlockPos(0, 67, 0), Direction.UP, 1);
        chop(base);
        // The wand log on the trunk's top keeps the tree from being felled, so only the base
        // breaks: 5 + 1 - 1 = 5.
        assertEquals(5, logs(0));
        chop(new BlockPos(0, 68, 0));
        assertEquals(4, logs(0));
    }

    @Test
    void persistentLeavesMakeNoTree() {
        tree(0, 4, true);
        chop(base);
        assertEquals(4, logs(0));
    }

    @Test
    void fellingStopsAt250LogsAndWhenAxeBreaks() {
        tree(0, 300, false);
        s.level.setBlock(new BlockPos(1, 65, 0), Blocks.OAK_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, false), 3);
        chop(base);
        // A non-persistent leaf is set beside the trunk; of the 300 trunk logs plus the side log,
        // 250 fall and 51 remain.
        assertEquals(51, logs(0));
        tree(10, 6, false);
        ItemStack axe = new ItemStack(FrostFreunde.POISONED_AXE);
        axe.set(DataComponents.DAMAGE, axe.getMaxDamage() - 3);
        s.player.setItemSlot(EquipmentSlot.MAINHAND, axe);
        s.player.gameMode.destroyBlock(new BlockPos(10, 64, 0));
        assertTrue(axe.isEmpty());
        // An axe three uses from breaking fells three of the seven logs, then breaks, leaving
        // four.
        assertEquals(4, logs(10));
    }

    @Test
    void brokenPlacedLogIsForgottenAndRecordsAreSaved() {
        set(0, 64, 0);
        set(1, 64, 0);
        wand(base, Direction.NORTH, 2);
        BlockPos a = new BlockPos(0, 64, -1), b = new BlockPos(1, 64, -1);
        s.player.gameMode.destroyBlock(a);
        assertFalse(PlacedLogsTracker.isPlayerPlaced(s.level, a));
        // The records are read back from a saved copy of the storage, so both checks see the saved
        // form rather than the live tracker.
        PlacedLogsSavedData d = new DimensionDataStorage(s.level.getDataStorage().save()).computeIfAbsent(PlacedLogsSavedData.TYPE);
        assertTrue(d.isPlacedByPlayer(b));
        assertFalse(d.isPlacedByPlayer(a));
    }
}
