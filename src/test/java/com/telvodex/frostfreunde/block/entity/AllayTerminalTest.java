/*
 * Tests the allay network on a live server level. It covers which containers a terminal's listing
 * counts, how pipes and hubs set their connection faces from their neighbours, where the walk from
 * a terminal stops, how shift-click deposits keep stack limits, that an out-of-date entry id moves
 * nothing, and that the menu closes past 8 blocks. Helpers place chests and terminals, use items
 * on block faces as a player does, and read the client menu's entries as item totals.
 */
package com.telvodex.frostfreunde.block.entity;

import static com.telvodex.frostfreunde.FrostFreunde.*;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.level.block.state.properties.ChestType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.telvodex.frostfreunde.Scene;
import com.telvodex.frostfreunde.block.AllayNetworkBlock;
import com.telvodex.frostfreunde.block.AllayTerminalBlock;
import com.telvodex.frostfreunde.network.AllayEntry;
import com.telvodex.frostfreunde.network.AllayTerminalActionPayload;
import com.telvodex.frostfreunde.screen.AllayTerminalMenu;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class AllayTerminalTest {
    final Scene s = new Scene();
    final BlockPos o = new BlockPos(0, 0, 0);

    static BlockPos p(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    void set(BlockPos pos, Block b) {
        s.level.setBlock(pos, b.defaultBlockState(), 3);
    }

    /**
     * Places a chest of the given type and fills its slots from 0; for LEFT or RIGHT each half has
     * its own block entity, so the items go only into that half.
     */
    Container chest(BlockPos pos, ChestType t, ItemStack... items) {
        s.level.setBlock(pos, Blocks.CHEST.defaultBlockState().setValue(ChestBlock.TYPE, t), 3);
        Container c = (Container) s.level.getBlockEntity(pos);
        for (int i = 0; i < items.length; i++) c.setItem(i, items[i]);
        return c;
    }

    /**
     * The chest goes south of the origin and the terminal at the origin faces SOUTH, so that chest
     * is the one the terminal collects.
     */
    Container terminalOnChest(ItemStack... items) {
        Container c = chest(p(0, 0, 1), SINGLE, items);
        s.level.setBlock(o, ALLAY_TERMINAL_BLOCK.defaultBlockState().setValue(AllayTerminalBlock.FACING, SOUTH), 3);
        return c;
    }

    /**
     * Puts the stack in hotbar slot 0 and uses it on the block's centre through the given face;
     * with an empty stack this is a plain click that opens the terminal.
     */
    void use(BlockPos pos, Direction face, ItemStack stack) {
        s.player.getInventory().setItem(0, stack);
        s.player.gameMode.useItemOn(s.player, s.level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false));
    }

    /**
     * Clicks the terminal's top face, ticks 10 times so the entries reach the client menu, and
     * maps each item to its total; toMap throws on a repeated item, so each item must arrive as
     * one entry.
     */
    Map<Item, Integer> open(BlockPos t) {
        use(t, UP, ItemStack.EMPTY);
        for (int i = 0; i < 10; i++) s.level.tick();
        return ((AllayTerminalMenu) s.client.player.containerMenu).getEntries().stream()
                .collect(Collectors.toMap(e -> e.stack().getItem(), AllayEntry::totalCount));
    }

    /**
     * Lists the faces whose connection property is set, in Direction.values order (down, up,
     * north, south, west, east), which is the order the expected lists use.
     */
    List<Direction> faces(BlockPos pos) {
        return Arrays.stream(Direction.values()).filter(d -> s.level.getBlockState(pos).getValue(AllayNetworkBlock.PROPERTY_BY_DIRECTION.get(d))).toList();
    }

    /**
     * Blood 15 is the 5 in the chest the terminal faces plus the 10 in the double chest by the
     * hubs; the 7 beside the terminal's east side and the 7 by the pipe at the origin are left
     * out. Silk 7 is the 3 in the double chest's other half plus the 4 above a hub, and the double
     * chest, touching both hubs, counts once.
     */
    @Test
    void terminalListsEachItemOverEveryConnectedContainer() {
        chest(p(0, 0, 2), SINGLE, new ItemStack(ALLAY_BLOOD, 5));
        // Clicking the chest's north face puts the terminal at (0, 0, 1) facing south, back toward
        // that chest.
        use(p(0, 0, 2), NORTH, new ItemStack(ALLAY_TERMINAL_ITEM));
        chest(p(1, 0, 1), SINGLE, new ItemStack(ALLAY_BLOOD, 7));
        set(o, ALLAY_PIPE_BLOCK);
        set(p(-1, 0, 0), ALLAY_PIPE_BLOCK);
        set(p(-2, 0, 0), ALLAY_HUB_BLOCK);
        set(p(-3, 0, 0), ALLAY_HUB_BLOCK);
        chest(p(0, 0, -1), SINGLE, new ItemStack(ALLAY_BLOOD, 7));
        chest(p(-3, 0, -1), LEFT, new ItemStack(ALLAY_BLOOD, 10));
        chest(p(-2, 0, -1), RIGHT, new ItemStack(ENDER_SILK, 3));
        chest(p(-2, 1, 0), SINGLE, new ItemStack(ENDER_SILK, 4));
        assertEquals(Map.of(ALLAY_BLOOD, 15, ENDER_SILK, 7), open(p(0, 0, 1)));
    }

    @Test
    void pipeAndHubFacesFollowTheirNeighbours() {
        BlockPos pipe = p(-1, 0, 0);
        chest(p(0, 0, 1), SINGLE);
        use(p(0, 0, 1), NORTH, new ItemStack(ALLAY_HUB_ITEM));
        // The hub placed on the chest's north face connects to that chest only.
        assertEquals(List.of(SOUTH), faces(o));
        use(o, WEST, new ItemStack(ALLAY_PIPE_ITEM));
        assertEquals(List.of(SOUTH, WEST), faces(o));
        assertEquals(List.of(EAST), faces(pipe));
        chest(p(0, 0, -1), SINGLE);
        chest(p(-1, 0, -1), SINGLE);
        set(p(0, 1, 0), Blocks.STONE);
        set(p(-2, 0, 0), ALLAY_TERMINAL_BLOCK);
        // The hub gains the chest to its north but not the stone above it; the pipe takes the
        // terminal to its west but not the chest beside it.
        assertEquals(List.of(NORTH, SOUTH, WEST), faces(o));
        assertEquals(List.of(WEST, EAST), faces(pipe));
        // Removing the hub drops the pipe's east face.
        s.level.removeBlock(o, false);
        assertEquals(List.of(WEST), faces(pipe));
    }

    @Test
    void walkEndsOnceItHasReached256Blocks() {
        set(o, ALLAY_TERMINAL_BLOCK);
        for (int x = 1; x < 255; x++) set(p(x, 0, 0), ALLAY_PIPE_BLOCK);
        set(p(255, 0, 0), ALLAY_HUB_BLOCK);
        set(p(256, 0, 0), ALLAY_HUB_BLOCK);
        // A chest sits beside each hub, but only the first hub is reached, so only its blood is
        // listed.
        chest(p(255, 0, 1), SINGLE, new ItemStack(ALLAY_BLOOD, 1));
        chest(p(256, 0, 1), SINGLE, new ItemStack(ENDER_SILK, 1));
        // 254 pipes: the hub at x 255 is the 255th block reached, the one at x 256 the 256th
        assertEquals(Map.of(ALLAY_BLOOD, 1), open(o));
    }

    @Test
    void depositKeepsContainerAndItemStackLimits() {
        Container c = terminalOnChest(new ItemStack(ALLAY_BLOOD, 60), new ItemStack(BUILDING_WAND));
        for (int i = 3; i < 27; i++) c.setItem(i, new ItemStack(Items.STONE, 64));
        s.player.getInventory().setItem(1, new ItemStack(BUILDING_WAND));
        s.player.getInventory().setItem(2, new ItemStack(ALLAY_BLOOD, 10));
        open(o);
        for (int slot : new int[] {29, 28}) s.client.gameMode.handleInventoryMouseClick(s.client.player.containerMenu.containerId, slot, 0, ClickType.QUICK_MOVE, s.client.player);
        // The 10 blood fill slot 0 from 60 up to 64 and put the other 6 in slot 2, the chest's
        // only empty slot, so the wand, which can't join the wand already in slot 1, stays in the
        // player's inventory.
        assertEquals(64, c.getItem(0).getCount());
        assertEquals(1, c.getItem(1).getCount());
        assertEquals(6, c.getItem(2).getCount());
        assertTrue(s.player.getInventory().getItem(1).is(BUILDING_WAND));
        assertTrue(s.player.getInventory().getItem(2).isEmpty());
    }

    @Test
    void staleEntryIdMovesNothing() {
        Container c = terminalOnChest(new ItemStack(ALLAY_BLOOD, 5), new ItemStack(ENDER_SILK, 3));
        open(o);
        ClientPlayNetworking.send(new AllayTerminalActionPayload(0, 0));
        ClientPlayNetworking.send(new AllayTerminalActionPayload(1, 1));
        // The first payload is expected to put all 5 blood on the cursor and the second to move
        // nothing, so the silk stays at 3 in the chest and inventory slot 0 stays empty.
        assertEquals(5, s.player.containerMenu.getCarried().getCount());
        assertEquals(3, c.getItem(1).getCount());
        assertTrue(s.player.getInventory().getItem(0).isEmpty());
    }

    @Test
    void menuClosesBeyond8BlocksFromTheTerminal() {
        set(o, ALLAY_TERMINAL_BLOCK);
        // At x 8.5 the player is exactly 8 from the terminal's centre at x 0.5 and the menu stays
        // open; at 8.51, 8.01 away, one tick closes it and the player is back on the inventory
        // menu.
        s.player.setPos(8.5, 0.5, 0.5);
        open(o);
        assertNotNull(s.client.screen);
        s.player.setPos(8.51, 0.5, 0.5);
        s.level.tick();
        assertNull(s.client.screen);
        assertSame(s.player.inventoryMenu, s.player.containerMenu);
    }
}
