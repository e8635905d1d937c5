// Stand-in for Minecraft: a menu with slots and the stack on the cursor.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;
    public final List<Slot> slots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    /**
     * Empty here; the game sends changed slots to its listeners.
     */
    public void broadcastChanges() {
    }

    public abstract ItemStack quickMoveStack(Player player, int slotIndex);

    public abstract boolean stillValid(Player player);

    /** A slot click: shift-click moves the stack; a plain click lets the items act first, then picks up, puts down, merges or swaps. */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Out-of-range ids, including a click outside the window, do nothing here; the game drops
        // the carried stack on an outside click.
        if (slotId < 0 || slotId >= slots.size()) return;
        if (clickType == ClickType.QUICK_MOVE) {
            quickMoveStack(player, slotId);
            return;
        }
        // Swap, clone, throw, drag and collect clicks are ignored here, unlike the game.
        if (clickType != ClickType.PICKUP) return;
        Slot slot = slots.get(slotId);
        ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
        ItemStack inSlot = slot.getItem();
        if (carried.overrideStackedOnOther(slot, action, player)) return;
        if (inSlot.overrideOtherStackedOnMe(carried, slot, action, player, carriedAccess())) return;
        if (inSlot.isEmpty()) {
            if (!carried.isEmpty()) carried.grow(slot.safeInsert(carried.split(action == ClickAction.PRIMARY ? carried.getCount() : 1)).getCount());
        } else if (carried.isEmpty()) {
            carried = slot.getItem().split(action == ClickAction.PRIMARY ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
            if (slot.getItem().isEmpty()) slot.set(ItemStack.EMPTY);
        } else if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
            slot.safeInsert(carried);
        } else {
            slot.set(carried);
            carried = inSlot;
        }
    }

    private SlotAccess carriedAccess() {
        return new SlotAccess() {
            @Override
            public ItemStack get() {
                return carried;
            }

            @Override
            public boolean set(ItemStack stack) {
                carried = stack;
                return true;
            }
        };
    }
}
