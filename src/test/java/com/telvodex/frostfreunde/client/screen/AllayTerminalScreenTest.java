/*
 * Drives the allay terminal screen on the client. It covers grid and inventory clicks that move
 * stacks between the chest and the player, and the sort button, scrolling, count labels and search
 * box that shape what the grid draws. A terminal facing a chest south of the origin is opened, and
 * drawn extracts one frame to read the items it drew, in order.
 */
package com.telvodex.frostfreunde.client.screen;

import static com.telvodex.frostfreunde.FrostFreunde.*;
import static org.junit.jupiter.api.Assertions.*;

import com.telvodex.frostfreunde.Scene;
import com.telvodex.frostfreunde.block.AllayTerminalBlock;
import com.telvodex.frostfreunde.network.AllayEntry;
import com.telvodex.frostfreunde.network.AllayTerminalSyncPayload;
import com.telvodex.frostfreunde.screen.AllayTerminalMenu;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class AllayTerminalScreenTest {
    /**
     * A 196 by 222 panel centred in a 427 by 240 window: L = (427 - 196) / 2 = 115 and T = (240 -
     * 222) / 2 = 9.
     */
    static final int L = (427 - 196) / 2, T = (240 - 222) / 2;
    final Scene s = new Scene();
    AllayTerminalScreen sc;
    GuiGraphicsExtractor g;

    void open(ItemStack... items) {
        BlockPos o = new BlockPos(0, 0, 0), c = new BlockPos(0, 0, 1);
        s.level.setBlock(c, Blocks.CHEST.defaultBlockState(), 3);
        for (int i = 0; i < items.length; i++) ((Container) s.level.getBlockEntity(c)).setItem(i, items[i]);
        s.level.setBlock(o, ALLAY_TERMINAL_BLOCK.defaultBlockState().setValue(AllayTerminalBlock.FACING, Direction.SOUTH), 3);
        s.player.gameMode.useItemOn(s.player, s.level, ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(o), Direction.UP, o, false));
        for (int i = 0; i < 10; i++) s.level.tick();
        sc = (AllayTerminalScreen) s.client.screen;
    }

    void click(int x, int y, int button, int mods) {
        sc.mouseClicked(new MouseButtonEvent(x, y, button, mods), false);
    }

    /**
     * Clicks the grid cell at the given column and row; cells are 18 pixels apart, starting from
     * (L + 8, T + 21). A mods value of 1 is GLFW's shift bit.
     */
    void cell(int col, int row, int button, int mods) {
        click(L + 8 + col * 18, T + 21 + row * 18, button, mods);
    }

    int total(Item item) {
        return ((AllayTerminalMenu) s.client.player.containerMenu).getEntries().stream().filter(e -> e.stack().is(item)).mapToInt(AllayEntry::totalCount).sum();
    }

    List<Item> drawn() {
        g = new GuiGraphicsExtractor(427, 240);
        sc.extractRenderState(g, 0, 0, 0);
        return g.items.stream().map(ItemStack::getItem).toList();
    }

    void type(String text) {
        text.chars().forEach(ch -> sc.charTyped(new CharacterEvent(ch, 0)));
    }

    @Test
    void gridClicksMoveItemsAndResyncTheList() {
        open(new ItemStack(ALLAY_BLOOD, 64), new ItemStack(ALLAY_BLOOD, 36), new ItemStack(ENDER_SILK, 5));
        AbstractContainerMenu menu = s.player.containerMenu;
        Inventory inv = s.player.getInventory();
        // A left click on the first cell takes one full stack, 64 of the 100 blood, onto the
        // cursor.
        cell(0, 0, 0, 0);
        assertEquals(64, menu.getCarried().getCount());
        assertEquals(36, total(ALLAY_BLOOD));
        s.level.tick();
        // Clicking an empty cell puts the carried stack back into the network.
        cell(4, 2, 0, 0);
        assertTrue(menu.getCarried().isEmpty());
        assertEquals(100, total(ALLAY_BLOOD));
        s.level.tick();
        // A shift-click moves the 64 into inventory slot 0.
        cell(0, 0, 0, 1);
        assertEquals(64, inv.getItem(0).getCount());
        assertEquals(36, total(ALLAY_BLOOD));
        // A right click on the silk takes a single item, leaving 4.
        cell(1, 0, 1, 0);
        assertTrue(menu.getCarried().is(ENDER_SILK) && menu.getCarried().getCount() == 1);
        assertEquals(4, total(ENDER_SILK));
        // A shift-click on inventory slot 0, below the grid, sends the 64 blood back.
        click(L + 9, T + 199, 0, 1);
        assertTrue(inv.getItem(0).isEmpty());
        assertEquals(100, total(ALLAY_BLOOD));
    }

    @Test
    void searchSortScrollAndCountsShapeTheGrid() {
        open();
        // Three entries with large counts, then 43 of glow essence, 46 in all.
        List<AllayEntry> list = new ArrayList<>(List.of(new AllayEntry(0, new ItemStack(ALLAY_BLOOD), 1500),
                new AllayEntry(1, new ItemStack(Items.STONE), 999), new AllayEntry(2, new ItemStack(ENDER_SILK), 2_500_000)));
        for (int i = 3; i < 46; i++) list.add(new AllayEntry(i, new ItemStack(GLOW_ESSENCE), 1));
        ServerPlayNetworking.send(s.player, new AllayTerminalSyncPayload(list));
        assertEquals(List.of(ALLAY_BLOOD, Items.STONE, ENDER_SILK), drawn().subList(0, 3));
        // Counts of 1500, 999 and 2,500,000 are labelled 1.5K, 999 and 2.5M.
        assertTrue(g.texts.containsAll(List.of("1.5K", "999", "2.5M")));
        // The sort button cycles; its first mode is by count, highest first.
        click(L + 150, T + 10, 0, 0);
        assertEquals(List.of(ENDER_SILK, ALLAY_BLOOD, Items.STONE), drawn().subList(0, 3));
        // Next comes alphabetical order, which puts stone after the three mod items.
        click(L + 150, T + 10, 0, 0);
        assertEquals(List.of(ALLAY_BLOOD, ENDER_SILK, GLOW_ESSENCE), drawn().subList(0, 3));
        // A third click returns to the order the server sent.
        click(L + 150, T + 10, 0, 0);
        assertEquals(List.of(ALLAY_BLOOD, Items.STONE, ENDER_SILK), drawn().subList(0, 3));
        sc.mouseScrolled(L + 50, T + 50, 0, -1);
        sc.mouseScrolled(L + 50, T + 50, 0, -1);
        // 46 entries fill 6 rows; the last 5 hold 37
        assertEquals(37, drawn().size());
        click(L + 80, T + 10, 0, 0);
        // The click above focuses the search box; the query R S leaves only ender silk.
        type("R S");
        assertEquals(List.of(ENDER_SILK), drawn());
        // Two Backspaces (GLFW key 259) leave R, and typing _s gives R_s, which still finds ender
        // silk, whose id contains r_s, so matching ignores case.
        sc.keyPressed(new KeyEvent(259, 0, 0));
        sc.keyPressed(new KeyEvent(259, 0, 0));
        type("_s");
        assertEquals(List.of(ENDER_SILK), drawn());
        // The first Escape (GLFW key 256) only unfocuses the search box, so the typed x is not
        // added and the screen stays open.
        sc.keyPressed(new KeyEvent(256, 0, 0));
        type("x");
        assertEquals(List.of(ENDER_SILK), drawn());
        assertSame(sc, s.client.screen);
        // The second Escape closes the screen.
        sc.keyPressed(new KeyEvent(256, 0, 0));
        assertNull(s.client.screen);
    }
}
