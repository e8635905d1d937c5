// Stand-in for Minecraft: a player with inventory, abilities, cooldowns and an open menu.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.ScoreHolder;

public abstract class Player extends Avatar implements ScoreHolder {
    private final String name;
    private final Inventory inventory;
    private final Abilities abilities;
    private final ItemCooldowns cooldowns;
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    /** Overlay and system messages this player was shown, newest last. */
    public final List<Component> messages = new ArrayList<>();

    /** A player; one joined to another shares its inventory, abilities and cooldowns, as a client's player mirrors the server's. */
    protected Player(Level level, String name, Player joined) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.inventory = joined != null ? joined.inventory : new Inventory(this);
        this.abilities = joined != null ? joined.abilities : new Abilities();
        this.cooldowns = joined != null ? joined.cooldowns : new ItemCooldowns();
        this.inventoryMenu = new InventoryMenu(inventory);
        this.containerMenu = inventoryMenu;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public boolean hasInfiniteMaterials() {
        return abilities.instabuild;
    }

    public boolean isLocalPlayer() {
        return false;
    }

    public boolean isSecondaryUseActive() {
        return isShiftKeyDown();
    }

    @Override
    public String getScoreboardName() {
        return name;
    }

    /**
     * The main hand is always slot 0 here, whereas the game uses the inventory's selected hotbar
     * slot.
     */
    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : inventory.equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.setItem(0, stack);
        else inventory.equipment.put(slot, stack);
    }

    public void sendOverlayMessage(Component message) {
        messages.add(message);
    }

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        ItemEntity entity = new ItemEntity(level(), getX(), getEyePosition().y - 0.3, getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }

    public OptionalInt openMenu(MenuProvider provider) {
        return OptionalInt.empty();
    }

    public void closeContainer() {
        containerMenu = inventoryMenu;
    }

    /** The host's use of an entity by this player. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        // Only asks the mob; when the entity passes, the game also tries the held item's use on a
        // living entity.
        return entity instanceof Mob mob ? mob.interact(this, hand) : InteractionResult.PASS;
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }

    /**
     * Fixed at 1.62 here, while the game's eye height depends on pose and is lower when crouching.
     */
    @Override
    public float getEyeHeight() {
        return 1.62F;
    }
}
