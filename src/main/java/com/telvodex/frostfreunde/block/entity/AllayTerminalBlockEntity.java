/*
 * Block entity behind a terminal that reads and changes the storage reachable through its network.
 * getConnectedContainers walks outward through pipes and hubs, collecting containers next to hubs
 * plus the one the terminal faces. Each other public method redoes that walk and then acts on the
 * list: buildAllayEntries totals items, extractItem pulls matching stacks out in list order, and
 * insertItem stores a stack, topping up partial stacks before using empty slots. No state is kept
 * between calls, so every result reflects the world at call time.
 */
package com.telvodex.frostfreunde.block.entity;

import com.telvodex.frostfreunde.FrostFreunde;
import com.telvodex.frostfreunde.block.AllayHubBlock;
import com.telvodex.frostfreunde.block.AllayPipeBlock;
import com.telvodex.frostfreunde.block.AllayTerminalBlock;
import com.telvodex.frostfreunde.network.AllayEntry;
import com.telvodex.frostfreunde.screen.AllayTerminalMenu;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

import org.jspecify.annotations.Nullable;

public class AllayTerminalBlockEntity extends BlockEntity implements MenuProvider {

    public AllayTerminalBlockEntity(BlockPos pos, BlockState blockState) {
        super(FrostFreunde.ALLAY_TERMINAL_BLOCK_ENTITY, pos, blockState);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.frostfreunde.allay_terminal");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new AllayTerminalMenu(containerId, playerInventory, this);
    }

    /**
     * Breadth-first walk over pipes and hubs; the result keeps discovery order, which sets the
     * priority used when extracting and inserting. Returns an empty list when there is no level.
     */
    public List<Container> getConnectedContainers() {
        Level level = getLevel();
        if (level == null) return Collections.emptyList();

        Set<Container> containers = new LinkedHashSet<>();
        Set<BlockPos> visited = new HashSet<>();
        Set<BlockPos> visitedChests = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        // The block the terminal faces is read as storage directly, with no hub needed, and is
        // also a starting point if it is a pipe or hub.
        if (getBlockState().hasProperty(AllayTerminalBlock.FACING)) {
            Direction attachDir = getBlockState().getValue(AllayTerminalBlock.FACING);
            BlockPos attachPos = worldPosition.relative(attachDir);
            Container attachContainer = getContainerAt(level, attachPos, visitedChests);
            if (attachContainer != null) containers.add(attachContainer);
            BlockState attachState = level.getBlockState(attachPos);
            if (attachState.getBlock() instanceof AllayPipeBlock || attachState.getBlock() instanceof AllayHubBlock) {
                queue.add(attachPos);
                visited.add(attachPos);
            }
        }

        // Any pipe or hub touching the terminal on any side also seeds the walk.
        for (Direction dir : Direction.values()) {
            BlockPos neighbor = worldPosition.relative(dir);
            BlockState neighborState = level.getBlockState(neighbor);
            if (neighborState.getBlock() instanceof AllayPipeBlock || neighborState.getBlock() instanceof AllayHubBlock) {
                queue.add(neighbor);
                visited.add(neighbor);
            }
        }

        // Stops once 256 positions are recorded as visited, which caps the work on large or
        // looping networks; positions still queued then are not processed.
        while (!queue.isEmpty() && visited.size() < 256) {
            BlockPos current = queue.poll();
            BlockState currentState = level.getBlockState(current);

            // Only hubs pick up containers; a neighbor that yields a container is not also
            // considered for traversal.
            if (currentState.getBlock() instanceof AllayHubBlock) {
                for (Direction dir : Direction.values()) {
                    BlockPos neighbor = current.relative(dir);
                    Container container = getContainerAt(level, neighbor, visitedChests);
                    if (container != null) {
                        containers.add(container);
                    } else if (!visited.contains(neighbor)) {
                        BlockState neighborState = level.getBlockState(neighbor);
                        if (neighborState.getBlock() instanceof AllayPipeBlock || neighborState.getBlock() instanceof AllayHubBlock) {
                            visited.add(neighbor);
                            queue.add(neighbor);
                        }
                    }
                }
            } else if (currentState.getBlock() instanceof AllayPipeBlock) {
                for (Direction dir : Direction.values()) {
                    BlockPos neighbor = current.relative(dir);
                    if (!visited.contains(neighbor)) {
                        BlockState neighborState = level.getBlockState(neighbor);
                        if (neighborState.getBlock() instanceof AllayPipeBlock || neighborState.getBlock() instanceof AllayHubBlock) {
                            visited.add(neighbor);
                            queue.add(neighbor);
                        }
                    }
                }
            }
        }

        return new ArrayList<>(containers);
    }

    /**
     * Returns the container at pos, or null when there is none or the chest was already counted; a
     * chest's position is recorded in visitedChests even when no container comes back.
     */
    private @Nullable Container getContainerAt(Level level, BlockPos pos, Set<BlockPos> visitedChests) {
        BlockState state = level.getBlockState(pos);
        if (state.getBlock() instanceof ChestBlock chestBlock) {
            // Both halves of a double chest map to the same position so the chest is only counted once
            BlockPos canonicalPos = pos;
            if (state.hasProperty(ChestBlock.TYPE)) {
                ChestType type = state.getValue(ChestBlock.TYPE);
                if (type != ChestType.SINGLE) {
                    BlockPos otherPos = pos.relative(ChestBlock.getConnectedDirection(state));
                    // Takes the lower of the two halves by BlockPos ordering, so reaching either
                    // half gives the same key.
                    canonicalPos = pos.compareTo(otherPos) < 0 ? pos : otherPos;
                }
            }
            if (!visitedChests.add(canonicalPos)) return null;
            // Looked up at the canonical half so a double chest comes back as one combined
            // container; with the flag false, vanilla's blocked-chest check applies, so this can
            // return null.
            return ChestBlock.getContainer(chestBlock, level.getBlockState(canonicalPos), level, canonicalPos, false);
        }
        BlockEntity be = level.getBlockEntity(pos);
        return be instanceof Container container ? container : null;
    }

    /**
     * Merges identical items from all containers into one entry each, with ids numbered from 0 in
     * first-seen order; e.g. 40 cobblestone in one chest and 30 in a barrel become one entry with
     * count 70. Ids are list positions, so they can shift between calls when contents change.
     */
    public List<AllayEntry> buildAllayEntries() {
        List<Container> connected = getConnectedContainers();
        Map<ItemKey, Integer> counts = new LinkedHashMap<>();
        Map<ItemKey, ItemStack> samples = new HashMap<>();
        for (Container container : connected) {
            for (int i = 0; i < container.getContainerSize(); i++) {
                ItemStack stack = container.getItem(i);
                if (!stack.isEmpty()) {
                    ItemKey key = new ItemKey(stack);
                    counts.put(key, counts.getOrDefault(key, 0) + stack.getCount());
                    samples.putIfAbsent(key, stack.copyWithCount(1));
                }
            }
        }
        List<AllayEntry> entries = new ArrayList<>();
        int id = 0;
        for (Map.Entry<ItemKey, Integer> entry : counts.entrySet()) {
            ItemStack sample = samples.get(entry.getKey());
            entries.add(new AllayEntry(id++, sample, entry.getValue()));
        }
        return entries;
    }

    /**
     * Removes up to count items matching sample's item and components, draining slots in container
     * order, and returns what was taken, which can be fewer than asked or empty; e.g. asking 100
     * from slots of 64 and 64 takes 64 then 36, leaving 28.
     */
    public ItemStack extractItem(ItemStack sample, int count, Player player, boolean toInventory) {
        if (sample.isEmpty() || count <= 0) return ItemStack.EMPTY;
        List<Container> connected = getConnectedContainers();
        int remaining = count;
        // Starts as a zero-count copy of sample and grows as items are taken, so the result
        // carries sample's components.
        ItemStack extracted = sample.copyWithCount(0);
        for (Container container : connected) {
            for (int i = 0; i < container.getContainerSize(); i++) {
                ItemStack slotStack = container.getItem(i);
                if (slotStack.isEmpty()) continue;
                if (ItemStack.isSameItemSameComponents(slotStack, sample)) {
                    int take = Math.min(remaining, slotStack.getCount());
                    // Slots shrink in place; an emptied slot is then set explicitly to EMPTY.
                    slotStack.shrink(take);
                    remaining -= take;
                    extracted.grow(take);
                    container.setChanged();
                    if (slotStack.isEmpty()) container.setItem(i, ItemStack.EMPTY);
                    if (remaining <= 0) break;
                }
            }
            if (remaining <= 0) break;
        }
        return extracted;
    }

    /**
     * Works on a copy, leaving the caller's stack untouched, and returns what did not fit, or
     * EMPTY. The first pass tops up matching stacks; the second fills empty slots the container
     * accepts.
     */
    public ItemStack insertItem(ItemStack stack) {
        if (stack.isEmpty()) return ItemStack.EMPTY;
        List<Container> connected = getConnectedContainers();
        ItemStack remaining = stack.copy();
        for (Container container : connected) {
            for (int i = 0; i < container.getContainerSize(); i++) {
                ItemStack slotStack = container.getItem(i);
                if (slotStack.isEmpty()) continue;
                if (ItemStack.isSameItemSameComponents(slotStack, remaining)) {
                    // Room is bounded by both the container's limit and the item's own max; e.g. a
                    // slot holding 60 of a 64-stack item accepts 4.
                    int space = Math.min(container.getMaxStackSize(slotStack), slotStack.getMaxStackSize()) - slotStack.getCount();
                    if (space > 0) {
                        int add = Math.min(space, remaining.getCount());
                        slotStack.grow(add);
                        remaining.shrink(add);
                        container.setChanged();
                        if (remaining.isEmpty()) return ItemStack.EMPTY;
                    }
                }
            }
        }
        for (Container container : connected) {
            for (int i = 0; i < container.getContainerSize(); i++) {
                ItemStack slotStack = container.getItem(i);
                // canPlaceItem is checked only here, for empty slots; the first pass adds to
                // stacks already present without it.
                if (slotStack.isEmpty() && container.canPlaceItem(i, remaining)) {
                    int put = Math.min(container.getMaxStackSize(remaining), remaining.getCount());
                    // split takes put items out of remaining and returns them as the new slot
                    // stack.
                    container.setItem(i, remaining.split(put));
                    container.setChanged();
                    if (remaining.isEmpty()) return ItemStack.EMPTY;
                }
            }
        }
        return remaining;
    }

    /**
     * Map key that treats stacks as equal when item and components match, ignoring count; hashCode
     * hashes the same two values so it agrees with equals.
     */
    private record ItemKey(ItemStack stack) {
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj instanceof ItemKey other) {
                return ItemStack.isSameItemSameComponents(stack, other.stack);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(stack.getItem(), stack.getComponents());
        }
    }
}
