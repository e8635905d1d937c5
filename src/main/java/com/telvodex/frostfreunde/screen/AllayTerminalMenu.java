/*
 * Container menu for the allay terminal that holds only the player's 36 inventory slots; the
 * terminal's stock lives in a list of AllayEntry rows instead of slots. On the server, syncEntries
 * rebuilds that list from the block entity and sends it as an AllayTerminalSyncPayload, while
 * setEntries replaces it wholesale. handleAction receives clicks as an entry id plus an action
 * code, resolves the id against the last synced list, moves items between the block entity and the
 * cursor or inventory, then resyncs. broadcastChanges also resyncs every tenth call, and
 * shift-click deposits whole stacks.
 */
package com.telvodex.frostfreunde.screen;

import com.telvodex.frostfreunde.FrostFreunde;
import com.telvodex.frostfreunde.block.entity.AllayTerminalBlockEntity;
import com.telvodex.frostfreunde.network.AllayEntry;
import com.telvodex.frostfreunde.network.AllayTerminalSyncPayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public class AllayTerminalMenu extends AbstractContainerMenu {

    /**
     * Null for a menu built without a block entity. In that case every action method returns early
     * and stillValid always answers true.
     */
    private final @Nullable AllayTerminalBlockEntity blockEntity;
    private List<AllayEntry> entries = new ArrayList<>();

    // Without block entity
    public AllayTerminalMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, null);
    }

    // With block entity
    public AllayTerminalMenu(int containerId, Inventory playerInventory, @Nullable AllayTerminalBlockEntity blockEntity) {
        super(FrostFreunde.ALLAY_TERMINAL_MENU, containerId);
        this.blockEntity = blockEntity;

        // Add player inventory slots
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9–35 form the main grid at 18 px spacing from y=140; e.g. row
                // 1, col 2 is index 20, drawn at (44, 158).
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 140 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0–8 sit on their own row at y=198, 4 px below where the grid ends
            // (140 + 3·18 = 194).
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 198));
        }
    }

    public @Nullable AllayTerminalBlockEntity getBlockEntity() {
        return blockEntity;
    }

    public List<AllayEntry> getEntries() {
        // Returns the live field itself, so callers see later replacements only by calling again.
        return entries;
    }

    public void setEntries(List<AllayEntry> entries) {
        this.entries = entries;
    }

    // Builds the entries and sends them to the player
    public void syncEntries(net.minecraft.world.entity.player.Player player) {
        // Without a block entity, or on a non-server player, entries keeps whatever was last set.
        if (blockEntity == null || !(player instanceof net.minecraft.server.level.ServerPlayer serverPlayer)) return;
        this.entries = blockEntity.buildAllayEntries();
        ServerPlayNetworking.send(serverPlayer, new AllayTerminalSyncPayload(this.entries));
    }

    public void handleAction(int entryId, int actionType, net.minecraft.world.entity.player.Player player) {
        if (blockEntity == null || !(player instanceof net.minecraft.server.level.ServerPlayer serverPlayer)) return;

        // DEPOSIT: insert carried item
        if (actionType == 3) {
            ItemStack carried = this.getCarried();
            if (!carried.isEmpty()) {
                // Deposit ignores entryId. Whatever insertItem cannot take comes back as the
                // remainder and returns to the cursor. With an empty cursor nothing changes and no
                // sync is sent.
                ItemStack remainder = blockEntity.insertItem(carried);
                this.setCarried(remainder);
                syncEntries(player);
            }
            return;
        }

        AllayEntry entry = null;
        // Ids are matched against the list from the last sync. An id that no longer appears there
        // ends the action without moving items or resyncing.
        for (AllayEntry e : entries) {
            if (e.id() == entryId) {
                entry = e;
                break;
            }
        }
        if (entry == null) return;

        ItemStack template = entry.stack();
        // A full stack means the template's max stack size, e.g. 64 for most items or 16 for ender
        // pearls.
        int desiredCount = template.getMaxStackSize();

        switch (actionType) {
            case 0: // take a stack to the cursor, or top up a matching carried stack
                ItemStack carried = this.getCarried();
                if (carried.isEmpty()) {
                    ItemStack extracted = blockEntity.extractItem(template, desiredCount, player, false);
                    this.setCarried(extracted);
                } else if (ItemStack.isSameItemSameComponents(carried, template)) {
                    // Top-up requests only the free room; e.g. carrying 40 of a 64-max item asks
                    // for 24. A carried stack of a different item is left alone.
                    int space = carried.getMaxStackSize() - carried.getCount();
                    if (space > 0) {
                        ItemStack extracted = blockEntity.extractItem(template, space, player, false);
                        carried.grow(extracted.getCount());
                    }
                }
                break;

            case 1: // take full stack to inventory
                ItemStack extracted = blockEntity.extractItem(template, desiredCount, player, true);
                // Whatever the inventory cannot hold stays in extracted and is dropped at the
                // player.
                if (!player.getInventory().add(extracted)) {
                    player.drop(extracted, false);
                }
                break;

            case 2: // take 1 to cursor
                carried = this.getCarried();
                if (carried.isEmpty()) {
                    extracted = blockEntity.extractItem(template, 1, player, false);
                    this.setCarried(extracted);
                } else if (ItemStack.isSameItemSameComponents(carried, template) && carried.getCount() < carried.getMaxStackSize()) {
                    extracted = blockEntity.extractItem(template, 1, player, false);
                    carried.grow(extracted.getCount());
                }
                break;
        }

        // Runs after every resolved entry, including unknown action codes, so the client list
        // always reflects the server state.
        syncEntries(player);
    }

    private int tickCounter = 0;

    // Sync on every 10th call
    @Override
    public void broadcastChanges() {
        super.broadcastChanges();
        // Pre-increment makes the first periodic sync happen on the tenth call. The counter
        // belongs to this menu instance.
        if (blockEntity == null || ++tickCounter % 10 != 0) return;
        // Find the first server player whose inventory is in this menu
        for (Slot slot : this.slots) {
            if (slot.container instanceof net.minecraft.world.entity.player.Inventory inv) {
                if (inv.player instanceof net.minecraft.server.level.ServerPlayer sp) {
                    syncEntries(sp);
                    return;
                }
            }
        }
    }

    @Override
    public ItemStack quickMoveStack(net.minecraft.world.entity.player.Player player, int slotIndex) {
        Slot slot = this.slots.get(slotIndex);
        // Empty slots move nothing.
        if (slot == null || !slot.hasItem()) return ItemStack.EMPTY;

        // Shift-click deposits player item into the terminal
        if (blockEntity != null) {
            ItemStack stack = slot.getItem();
            // Offers the slot's whole stack and puts the remainder back. Returning EMPTY ends the
            // shift-click loop after this single pass.
            ItemStack remainder = blockEntity.insertItem(stack);
            slot.set(remainder);
            slot.setChanged();
            syncEntries(player);
        }
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(net.minecraft.world.entity.player.Player player) {
        if (blockEntity == null) return true;
        var level = blockEntity.getLevel();
        // A block entity with no level closes the menu.
        if (level == null) return false;
        // Stays open while the player is within 8 blocks of the block's centre (64 = 8²).
        return net.minecraft.world.inventory.ContainerLevelAccess.create(level, blockEntity.getBlockPos())
                .evaluate((lvl, pos) ->
                        player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
    }
}
