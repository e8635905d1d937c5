// Stand-in for Minecraft: an item type, its default components and what using it does.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final Map<DataComponentType<?>, Object> components;
    private final String descriptionId;
    private final TagKey<Block> toolTag;

    public Item(Properties properties) {
        this.components = Map.copyOf(properties.components);
        this.toolTag = properties.toolTag;
        String prefix = properties.useBlockDescriptionPrefix ? "block." : "item.";
        // Without an id this gives a placeholder name. In Minecraft the item constructor throws
        // when no id is set.
        this.descriptionId = properties.id == null ? "item.unregistered" : prefix + properties.id.identifier().getNamespace() + "." + properties.id.identifier().getPath();
    }

    Map<DataComponentType<?>, Object> components() {
        return components;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(descriptionId);
    }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // This only checks the mineable tag. In Minecraft the tool component's rules also deny
        // drops for blocks in the material's incorrect-for-drops tag.
        return toolTag != null && state.is(toolTag);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public boolean overrideStackedOnOther(ItemStack self, Slot slot, ClickAction clickAction, Player player) {
        return false;
    }

    public boolean overrideOtherStackedOnMe(ItemStack self, ItemStack other, Slot slot, ClickAction clickAction, Player player, SlotAccess carriedItem) {
        return false;
    }

    public boolean isBarVisible(ItemStack stack) {
        return stack.isDamaged();
    }

    public int getBarWidth(ItemStack stack) {
        // Unlike Minecraft, the result is not clamped to the range 0 to 13.
        return Math.round(13.0F - stack.getDamageValue() * 13.0F / stack.getMaxDamage());
    }

    public int getBarColor(ItemStack stack) {
        // The bar is always green here. In Minecraft its hue moves from green to red as damage
        // grows.
        return 0xFF00FF00;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));
        private ResourceKey<Item> id;
        private boolean useBlockDescriptionPrefix;
        private TagKey<Block> toolTag;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties useBlockDescriptionPrefix() {
            this.useBlockDescriptionPrefix = true;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties stacksTo(int size) {
            return component(DataComponents.MAX_STACK_SIZE, size);
        }

        public Properties durability(int maxDamage) {
            return component(DataComponents.MAX_DAMAGE, maxDamage).component(DataComponents.DAMAGE, 0).stacksTo(1);
        }

        /**
         * Adds nothing here. In Minecraft it adds a damage-resistant component against fire.
         */
        public Properties fireResistant() {
            return this;
        }

        /**
         * Here the material's speed, the attack damage and the attack speed are all ignored. Only
         * the mineable tag and the durability are set, with none of the tool, attribute or repair
         * components that Minecraft adds.
         */
        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
            toolTag = BlockTags.MINEABLE_WITH_PICKAXE;
            return durability(material.durability());
        }

        public Properties shovel(ToolMaterial material, float attackDamage, float attackSpeed) {
            toolTag = BlockTags.MINEABLE_WITH_SHOVEL;
            return durability(material.durability());
        }

        public Properties axe(ToolMaterial material, float attackDamage, float attackSpeed) {
            toolTag = BlockTags.MINEABLE_WITH_AXE;
            return durability(material.durability());
        }

        /**
         * Only durability is set. Minecraft also adds attribute modifiers and equippable,
         * enchantable and repairable components.
         */
        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            return durability(type.getDurability(material.durability()));
        }
    }
}
