// Stand-in for Minecraft: one slot of a container shown in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack getItem() {
        return container.getItem(slot);
    }

    public boolean hasItem() {
        return !getItem().isEmpty();
    }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    public void setChanged() {
        container.setChanged();
    }

    public boolean mayPlace(ItemStack stack) {
        return true;
    }

    /** A slot's stack may be changed in place only where it could be put back, so not in an output slot. */
    public boolean allowModification(Player player) {
        return mayPlace(getItem());
    }

    public int getMaxStackSize(ItemStack stack) {
        return container.getMaxStackSize(stack);
    }

    /** Puts as much of stack as fits into this slot; returns what is left. */
    public ItemStack safeInsert(ItemStack stack) {
        if (stack.isEmpty() || !mayPlace(stack)) return stack;
        ItemStack current = getItem();
        int room = getMaxStackSize(stack) - current.getCount();
        if (current.isEmpty()) {
            set(stack.split(Math.min(room, stack.getCount())));
        } else if (ItemStack.isSameItemSameComponents(current, stack) && room > 0) {
            current.grow(stack.split(Math.min(room, stack.getCount())).getCount());
            setChanged();
        }
        return stack;
    }
}
