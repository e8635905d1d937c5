/*
 * Registers the mod's data component, blocks, block entity, entity type, items, armor material,
 * menu type and creative tab as static final fields, so Java runs the registrations in declaration
 * order when the class is initialised. Fields that use other fields must stay below them: the
 * potted fungus, the terminal block entity and every block item read blocks declared earlier.
 * onInitialize then sets up runtime behaviour: default goat attributes, network payload types with
 * their server-side receivers, and one block-break hook. That hook handles area mining, tree
 * felling, a chance drop and log tracking. The three private helpers put the registry key into the
 * properties before building each object, then register it under that key.
 */
package com.telvodex.frostfreunde;

import com.telvodex.frostfreunde.block.AllayHubBlock;
import com.telvodex.frostfreunde.block.AllayPipeBlock;
import com.telvodex.frostfreunde.block.AllayTerminalBlock;
import com.telvodex.frostfreunde.block.BlockCoreBlock;
import com.telvodex.frostfreunde.block.ToxicFungusBlock;
import com.telvodex.frostfreunde.block.entity.AllayTerminalBlockEntity;
import com.telvodex.frostfreunde.component.GlowBrushData;
import com.telvodex.frostfreunde.entity.EchoGoatEntity;
import com.telvodex.frostfreunde.item.AncientSpadeItem;
import com.telvodex.frostfreunde.item.BuildingWandItem;
import com.telvodex.frostfreunde.item.EchoGoatHornItem;
import com.telvodex.frostfreunde.item.EnderBundleItem;
import com.telvodex.frostfreunde.item.GlowBrushItem;
import com.telvodex.frostfreunde.item.PoisonedAxeItem;
import com.telvodex.frostfreunde.item.SculkHammerItem;
import com.telvodex.frostfreunde.network.AllayTerminalActionPayload;
import com.telvodex.frostfreunde.network.AllayTerminalSyncPayload;
import com.telvodex.frostfreunde.screen.AllayTerminalMenu;
import com.telvodex.frostfreunde.util.AreaBreakHelper;
import com.telvodex.frostfreunde.util.TreeFeller;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FrostFreunde implements ModInitializer {
    public static final String MOD_ID = "frostfreunde";

    /**
     * The persistent codec saves the brush data with the item stack on disk, and the stream codec
     * sends it to clients, so both sides see the same value.
     */
    public static final DataComponentType<GlowBrushData> GLOW_BRUSH_COMPONENT = Registry.register(
        BuiltInRegistries.DATA_COMPONENT_TYPE,
        Identifier.fromNamespaceAndPath(MOD_ID, "glow_brush_data"),
        DataComponentType.<GlowBrushData>builder()
            .persistent(GlowBrushData.CODEC)
            .networkSynchronized(GlowBrushData.STREAM_CODEC)
            .build()
    );

    // Allay Terminal
    public static final ResourceKey<Block> ALLAY_TERMINAL_BLOCK_KEY = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, "allay_terminal"));
    /**
     * strength(2.0f) sets hardness and blast resistance to 2.0, and noOcclusion stops the block
     * from hiding the faces of neighbouring blocks.
     */
    public static final Block ALLAY_TERMINAL_BLOCK = registerBlock(ALLAY_TERMINAL_BLOCK_KEY, AllayTerminalBlock::new, BlockBehaviour.Properties.of().strength(2.0f).sound(SoundType.METAL).noOcclusion());
    
    // Allay Hub Blocks
    public static final ResourceKey<Block> ALLAY_PIPE_BLOCK_KEY = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, "allay_pipe"));
    public static final Block ALLAY_PIPE_BLOCK = registerBlock(ALLAY_PIPE_BLOCK_KEY, AllayPipeBlock::new, BlockBehaviour.Properties.of().strength(1.5f).sound(SoundType.METAL).noOcclusion());

    public static final ResourceKey<Block> ALLAY_HUB_BLOCK_KEY = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, "allay_hub"));
    public static final Block ALLAY_HUB_BLOCK = registerBlock(ALLAY_HUB_BLOCK_KEY, AllayHubBlock::new, BlockBehaviour.Properties.of().strength(2.5f).sound(SoundType.METAL).noOcclusion());

    // Toxic Fungus
    public static final ResourceKey<Block> TOXIC_FUNGUS_BLOCK_KEY = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, "toxic_fungus"));
    /**
     * The fungus has no collision box and breaks in one hit; its item is registered further down
     * through registerBlockItem.
     */
    public static final Block TOXIC_FUNGUS_BLOCK = registerBlock(TOXIC_FUNGUS_BLOCK_KEY, ToxicFungusBlock::new, BlockBehaviour.Properties.of()
            .noCollision()
            .instabreak()
            .sound(SoundType.GRASS)
            .noOcclusion());

    public static final ResourceKey<Block> POTTED_TOXIC_FUNGUS_KEY = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, "potted_toxic_fungus"));
    /**
     * FlowerPotBlock wraps TOXIC_FUNGUS_BLOCK, so this field must come after it.
     * PushReaction.DESTROY makes a piston break the pot instead of moving it.
     */
    public static final Block POTTED_TOXIC_FUNGUS = registerBlock(POTTED_TOXIC_FUNGUS_KEY, p -> new FlowerPotBlock(TOXIC_FUNGUS_BLOCK, p), BlockBehaviour.Properties.of()
            .instabreak()
            .noOcclusion()
            .pushReaction(net.minecraft.world.level.material.PushReaction.DESTROY));

    public static final ResourceKey<Block> BLOCK_CORE_BLOCK_KEY = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, "block_core"));
    public static final Block BLOCK_CORE_BLOCK = registerBlock(BLOCK_CORE_BLOCK_KEY, BlockCoreBlock::new, BlockBehaviour.Properties.of().strength(2.0f).sound(SoundType.METAL).noOcclusion());

    /**
     * The block entity type is tied to ALLAY_TERMINAL_BLOCK, which must already be registered, and
     * uses the same id path as the block.
     */
    public static final BlockEntityType<AllayTerminalBlockEntity> ALLAY_TERMINAL_BLOCK_ENTITY = Registry.register(
            BuiltInRegistries.BLOCK_ENTITY_TYPE,
            Identifier.fromNamespaceAndPath(MOD_ID, "allay_terminal"),
            FabricBlockEntityTypeBuilder.create(AllayTerminalBlockEntity::new, ALLAY_TERMINAL_BLOCK).build()
    );

    public static final ResourceKey<EntityType<?>> ECHO_GOAT_KEY = ResourceKey.create(
            Registries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath(MOD_ID, "echo_goat")
    );

    /**
     * The goat's hitbox is 0.9 wide and 1.3 tall, and clients track it within 10 chunks.
     */
    public static final EntityType<EchoGoatEntity> ECHO_GOAT_ENTITY = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            ECHO_GOAT_KEY,
            EntityType.Builder.of(EchoGoatEntity::new, MobCategory.CREATURE)
                    .sized(0.9f, 1.3f)
                    .passengerAttachments(1.1125f) // Rider seat height
                    .clientTrackingRange(10)
                    .build(ECHO_GOAT_KEY)
    );

    /**
     * The wand stacks to one, so each copy keeps its own stack state.
     */
    public static final Item BUILDING_WAND = registerItem("building_wand", BuildingWandItem::new, new Item.Properties().stacksTo(1));

    /**
     * The block item's id is taken from the block's registered key, so this item is also called
     * block_core.
     */
    public static final Item BLOCK_CORE = registerBlockItem(BLOCK_CORE_BLOCK);
    
    /**
     * durability(9139) is set after pickaxe(), so it replaces the durability that pickaxe() takes
     * from the netherite material. The 1.0 and -2.8 are the attack damage and attack speed
     * modifiers.
     */
    public static final Item SCULK_HAMMER = registerItem("sculk_hammer", SculkHammerItem::new, new Item.Properties()
            .pickaxe(net.minecraft.world.item.ToolMaterial.NETHERITE, 1.0f, -2.8f)
            .durability(9139)
            .fireResistant());

    public static final Item WARDEN_HEART = registerItem("warden_heart", Item::new, new Item.Properties()
            .fireResistant());

    /**
     * This is set up like the hammer, but as a shovel: 1.5 attack damage, -3.0 attack speed, and
     * the same durability override of 9139.
     */
    public static final Item ANCIENT_SPADE = registerItem("ancient_spade", AncientSpadeItem::new, new Item.Properties()
            .shovel(net.minecraft.world.item.ToolMaterial.NETHERITE, 1.5f, -3.0f)
            .durability(9139)
            .fireResistant());
            
    public static final Item ANCIENT_SHOVEL_HEAD = registerItem("ancient_shovel_head", Item::new, new Item.Properties()
            .fireResistant());

    /**
     * The material and the attack values go straight into the PoisonedAxeItem constructor. Unlike
     * the hammer and spade, no durability override is set here.
     */
    public static final Item POISONED_AXE = registerItem("poisoned_axe", p -> new PoisonedAxeItem(net.minecraft.world.item.ToolMaterial.NETHERITE, 5.0f, -3.0f, p), new Item.Properties()
            .fireResistant());
    
    public static final Item TOXIC_FUNGUS = registerBlockItem(TOXIC_FUNGUS_BLOCK);

    /**
     * The equipment asset key decides which worn-armour model and texture the chestplate uses.
     */
    public static final ResourceKey<EquipmentAsset> LEVITATING_NETHERITE_EQUIPMENT_ASSET = ResourceKey.create(
        EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath(MOD_ID, "levitating_netherite")
    );

    /**
     * Every stat is copied from vanilla netherite except the first value, 64, and the equipment
     * asset, which points to this mod's levitating_netherite asset.
     */
    public static final ArmorMaterial LEVITATING_NETHERITE_ARMOR_MATERIAL = new ArmorMaterial(
        64,
        ArmorMaterials.NETHERITE.defense(),
        ArmorMaterials.NETHERITE.enchantmentValue(),
        ArmorMaterials.NETHERITE.equipSound(),
        ArmorMaterials.NETHERITE.toughness(),
        ArmorMaterials.NETHERITE.knockbackResistance(),
        ArmorMaterials.NETHERITE.repairIngredient(),
        LEVITATING_NETHERITE_EQUIPMENT_ASSET
    );

    /**
     * The GLIDER component lets the player glide like with an elytra while wearing this
     * chestplate. The same chestplate is also needed for the shulker launch handled in
     * onInitialize.
     */
    public static final Item LEVITATING_NETHERITE_CHESTPLATE = registerItem("levitating_netherite_chestplate", Item::new, new Item.Properties()
            .humanoidArmor(LEVITATING_NETHERITE_ARMOR_MATERIAL, ArmorType.CHESTPLATE)
            .fireResistant()
            .component(DataComponents.GLIDER, Unit.INSTANCE));

    public static final Item SHULKER_BULLET_ITEM = registerItem("shulker_bullet_item", Item::new, new Item.Properties());

    public static final Item ALLAY_TERMINAL_ITEM = registerBlockItem(ALLAY_TERMINAL_BLOCK);

    public static final Item ALLAY_PIPE_ITEM = registerBlockItem(ALLAY_PIPE_BLOCK);
    public static final Item ALLAY_HUB_ITEM = registerBlockItem(ALLAY_HUB_BLOCK);
    public static final Item ALLAY_BLOOD = registerItem("allay_blood", Item::new, new Item.Properties());

    public static final Item ECHO_GOAT_HORN = registerItem("echo_goat_horn", EchoGoatHornItem::new, new Item.Properties().stacksTo(1));
    public static final Item SCULK_SHARD = registerItem("sculk_shard", Item::new, new Item.Properties().fireResistant());

    public static final Item GLOW_BRUSH = registerItem("glow_brush", GlowBrushItem::new, new Item.Properties().stacksTo(1));
    public static final Item GLOW_ESSENCE = registerItem("glow_essence", Item::new, new Item.Properties());

    /**
     * The bundle stacks to one, like the wand and the brush, so each copy stays a separate stack.
     */
    public static final Item ENDER_BUNDLE = registerItem("ender_bundle", EnderBundleItem::new, new Item.Properties().stacksTo(1));
    public static final Item ENDER_SILK = registerItem("ender_silk", Item::new, new Item.Properties());

    /**
     * Using the vanilla feature flag set means the menu type is always enabled.
     */
    public static final MenuType<AllayTerminalMenu> ALLAY_TERMINAL_MENU = Registry.register(
            BuiltInRegistries.MENU,
            Identifier.fromNamespaceAndPath(MOD_ID, "allay_terminal"),
            new MenuType<>(AllayTerminalMenu::new, net.minecraft.world.flag.FeatureFlags.VANILLA_SET)
    );

    public static final ResourceKey<CreativeModeTab> FROSTFREUNDE_TAB_KEY = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath(MOD_ID, "main"));
    /**
     * The icon is supplied lazily, so BUILDING_WAND only has to exist by the time the tab is
     * drawn.
     */
    public static final CreativeModeTab FROSTFREUNDE_TAB = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            FROSTFREUNDE_TAB_KEY,
            FabricCreativeModeTab.builder()
                    .title(net.minecraft.network.chat.Component.translatable("itemGroup.frostfreunde.main"))
                    .icon(() -> new net.minecraft.world.item.ItemStack(BUILDING_WAND))
                    .displayItems((itemDisplayParameters, output) -> {
                        // Items appear in the tab in the order they are passed to output here. The
                        // potted fungus has no item, so it is not listed.
                        output.accept(BUILDING_WAND);
                        output.accept(BLOCK_CORE);
                        output.accept(SCULK_HAMMER);

        output.accept(WARDEN_HEART);
        output.accept(ANCIENT_SPADE);
        output.accept(ANCIENT_SHOVEL_HEAD);
        output.accept(POISONED_AXE);
        output.accept(TOXIC_FUNGUS);
        output.accept(LEVITATING_NETHERITE_CHESTPLATE);
        output.accept(SHULKER_BULLET_ITEM);
        output.accept(ALLAY_TERMINAL_ITEM);
        output.accept(ALLAY_PIPE_ITEM);
        output.accept(ALLAY_HUB_ITEM);
        output.accept(ALLAY_BLOOD);
        output.accept(ECHO_GOAT_HORN);
        output.accept(SCULK_SHARD);
        output.accept(GLOW_BRUSH);
        output.accept(GLOW_ESSENCE);
        output.accept(ENDER_BUNDLE);
        output.accept(ENDER_SILK);
                    })
                    .build()
    );

    @Override
    public void onInitialize() {
        // Living entity types need default attributes registered before any instance spawns; the
        // attribute set comes from EchoGoatEntity.
        net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.register(ECHO_GOAT_ENTITY, EchoGoatEntity.createEchoGoatAttributes());
        // Payload types must be registered with their codecs before any receiver is added or any
        // packet is sent. The sync payload goes to clients; the action and launch payloads come
        // from clients.
        PayloadTypeRegistry.clientboundPlay().register(AllayTerminalSyncPayload.TYPE, AllayTerminalSyncPayload.STREAM_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(AllayTerminalActionPayload.TYPE, AllayTerminalActionPayload.STREAM_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(com.telvodex.frostfreunde.network.ShulkerLaunchPayload.TYPE, com.telvodex.frostfreunde.network.ShulkerLaunchPayload.STREAM_CODEC);
        
        // The launch request only holds a payload type. The server checks every condition itself
        // from the player's current state, so a client cannot force a launch outside them.
        net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.registerGlobalReceiver(com.telvodex.frostfreunde.network.ShulkerLaunchPayload.TYPE, (payload, context) -> {
            net.minecraft.server.level.ServerPlayer player = context.player();
            // The work is queued onto the server with execute so player state is read and changed
            // there.
            context.server().execute(() -> {
                net.minecraft.world.item.ItemStack chest = player.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.CHEST);
                boolean onGround = player.onGround();
                boolean flying = player.isFallFlying() || player.getAbilities().flying;
                boolean inFluid = player.isInWater() || player.isInLava();
                // Sinking faster than 0.1 blocks per tick while in the air counts as falling.
                boolean falling = player.getDeltaMovement().y < -0.1 && !onGround;
                
                // Every condition must hold. For example, a player who stands on the ground
                // wearing the chestplate, is not flying or gliding, and is out of water and lava,
                // with no active cooldown, is launched. The same player jumping off a ledge is
                // not.
                if (chest.is(LEVITATING_NETHERITE_CHESTPLATE) && !player.getCooldowns().isOnCooldown(chest) && onGround && !flying && !inFluid && !falling) {
                    // Only the vertical speed is replaced, with 1.75; the horizontal speed is
                    // kept.
                    player.setDeltaMovement(player.getDeltaMovement().x, 1.75, player.getDeltaMovement().z);
                    // Setting hurtMarked makes the server send the new velocity to the client,
                    // which would otherwise keep its own predicted motion.
                    player.hurtMarked = true;
                    // A null player in playSound means every nearby player hears it, including the
                    // one launched.
                    player.level().playSound(null, player.getX(), player.getY(), player.getZ(), net.minecraft.sounds.SoundEvents.SHULKER_SHOOT, net.minecraft.sounds.SoundSource.PLAYERS, 1.2f, 1.0f);
                    // The cooldown is set on the chestplate, which is exactly what the
                    // isOnCooldown check above reads. 600 ticks is 30 seconds at 20 ticks per
                    // second.
                    player.getCooldowns().addCooldown(chest, 600); // 30 sec cooldown
                }
            });
        });
        
        net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.registerGlobalReceiver(AllayTerminalActionPayload.TYPE, (payload, context) -> {
            net.minecraft.server.level.ServerPlayer player = context.player();
            context.server().execute(() -> {
                // The action is applied only if the sender still has a terminal menu open;
                // otherwise it is ignored.
                if (player.containerMenu instanceof AllayTerminalMenu menu) {
                    menu.handleAction(payload.entryId(), payload.actionType(), player);
                }
            });
        });

        // Runs after any block is broken by a player, with the block's state before it was broken.
        net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            // The scoreboard is read only on the server, so a client-side level skips the drop
            // check.
            if (state.is(Blocks.SCULK_CATALYST) && level instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                net.minecraft.world.scores.Scoreboard scoreboard = serverLevel.getScoreboard();
                net.minecraft.world.scores.Objective objective = scoreboard.getObjective("finishedGoatQuest");
                if (objective != null) {
                    var scoreInfo = scoreboard.getPlayerScoreInfo(player, objective);
                    // Only players whose finishedGoatQuest score is exactly 1 can get the drop. A
                    // missing objective or missing score entry means no drop.
                    if (scoreInfo != null && scoreInfo.value() == 1) {
                        // The drop chance is 2 percent for each catalyst broken, and the shard
                        // drops at the catalyst's position.
                        if (serverLevel.getRandom().nextFloat() < 0.02f) {
                            net.minecraft.world.level.block.Block.popResource(serverLevel, pos, new ItemStack(SCULK_SHARD));
                        }
                    }
                }
            }

            // The held item is read after the break, so it is the same tool that just broke the
            // block.
            net.minecraft.world.item.ItemStack mainHand = player.getMainHandItem();

            // The else-if chain picks at most one tool effect per break. The hammer and spade act
            // only when the broken block itself matches their tag; for example, breaking dirt with
            // the hammer does nothing extra.
            if (mainHand.is(SCULK_HAMMER) && state.is(net.minecraft.tags.BlockTags.MINEABLE_WITH_PICKAXE)) {
                AreaBreakHelper.break3x3(level, player, pos, net.minecraft.tags.BlockTags.MINEABLE_WITH_PICKAXE, mainHand);
            } else if (mainHand.is(ANCIENT_SPADE) && state.is(net.minecraft.tags.BlockTags.MINEABLE_WITH_SHOVEL)) {
                AreaBreakHelper.break3x3(level, player, pos, net.minecraft.tags.BlockTags.MINEABLE_WITH_SHOVEL, mainHand);
            } else if (mainHand.is(POISONED_AXE) && !player.isShiftKeyDown() && !player.isCrouching()) {
                TreeFeller.fellTreeIfNatural(level, player, pos, state, mainHand);
            }
            // A broken log no longer counts as placed, so its tracker entry is dropped whatever
            // tool broke it; only after the felling, which asks whether the broken log was placed.
            if (state.is(net.minecraft.tags.BlockTags.LOGS)) {
                // The entry is removed even when the break came from an area break or felling
                // chain.
                com.telvodex.frostfreunde.tracker.PlacedLogsTracker.removePlaced(level, pos);
            }
        });

        net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity.level().isClientSide()) return;
            entity.level();
        });

        com.telvodex.frostfreunde.util.TextureGenerator.generateIfNeeded();
    }

    private static Block registerBlock(ResourceKey<Block> key, java.util.function.Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        // The key is stored in the properties before the factory runs, because the block reads its
        // id from them while it is being built.
        Block block = factory.apply(properties.setId(key));
        return Registry.register(BuiltInRegistries.BLOCK, key, block);
    }

    private static Item registerBlockItem(Block block) {
        // The item key copies the block's registered id, so the block must be registered before
        // this is called.
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, BuiltInRegistries.BLOCK.getKey(block));
        // useBlockDescriptionPrefix makes the item use the block's translation key for its name.
        Item.Properties properties = new Item.Properties().useBlockDescriptionPrefix();
        BlockItem blockItem = new BlockItem(block, properties.setId(itemKey));
        // Adding the block to BY_BLOCK lets lookups from block to item, such as picking the block
        // or its drops, find this item.
        net.minecraft.world.item.Item.BY_BLOCK.put(block, blockItem);
        return Registry.register(BuiltInRegistries.ITEM, itemKey, blockItem);
    }

    private static Item registerItem(String path, java.util.function.Function<Item.Properties, Item> factory, Item.Properties properties) {
        // Every item made through this helper gets the mod's namespace plus the given path as its
        // id.
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, path));
        Item item = factory.apply(properties.setId(itemKey));
        return Registry.register(BuiltInRegistries.ITEM, itemKey, item);
    }
}
