/*
 * Client-side setup: it registers the Allay terminal screen, the Echo Goat model and renderer, a
 * receiver that loads synced entries into an open terminal menu, a per-tick handler and a
 * block-outline hook. Each tick, the handler checks the shulker-launch key against the chestplate
 * cooldown and ground rules before asking the server to launch. The same tick also copies the
 * player's current break-crack stage onto the neighbours of the mined block while the sculk hammer
 * or ancient spade is mining. The outline hook draws wireframe boxes where the building wand would
 * place blocks. Only the tick handler keeps state between calls: the list of neighbour blocks it
 * cracked last tick.
 */
package com.telvodex.frostfreunde.client;

import com.telvodex.frostfreunde.FrostFreunde;
import com.telvodex.frostfreunde.client.model.EchoGoatModel;
import com.telvodex.frostfreunde.client.renderer.EchoGoatRenderer;
import com.telvodex.frostfreunde.client.screen.AllayTerminalScreen;
import com.telvodex.frostfreunde.network.AllayTerminalSyncPayload;
import com.telvodex.frostfreunde.network.ShulkerLaunchPayload;
import com.telvodex.frostfreunde.util.AreaBreakHelper;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ShapeRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.ARGB;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;

import org.lwjgl.glfw.GLFW;

public class FrostFreundeClient implements ClientModInitializer {
    /**
     * Category under which the mod's key bindings are grouped in the controls screen.
     */
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("frostfreunde", "main"));
    /**
     * Defaults to the X key; the tick handler reads its queued presses.
     */
    public static final KeyMapping KEY_SHULKER_LAUNCH = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.frostfreunde.shulker_launch",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_X,
            CATEGORY
    ));

    /**
     * Neighbour blocks given a mirrored crack last tick, in the order their breaker ids were
     * assigned; the index i in this list maps to breaker id playerId * 31 + i + 1, so the list
     * must be cleared together with those cracks.
     */
    private final List<BlockPos> previousCrackedPositions = new java.util.ArrayList<>();

    @Override
    public void onInitializeClient() {
        MenuScreens.register(FrostFreunde.ALLAY_TERMINAL_MENU, AllayTerminalScreen::new);

        // Echo Goat Client Renderer setup
        ModelLayerRegistry.registerModelLayer(EchoGoatModel.LAYER_LOCATION, EchoGoatModel::createBodyLayer);
        EntityRendererRegistry.register(FrostFreunde.ECHO_GOAT_ENTITY, EchoGoatRenderer::new);
        
        // Client network receiver
        ClientPlayNetworking.registerGlobalReceiver(AllayTerminalSyncPayload.TYPE, (payload, context) -> {
            // The update goes through the client's task executor so the open menu is read and
            // changed on the client thread; if the player is gone or another menu is open, the
            // entries are dropped.
            context.client().execute(() -> {
                if (context.client().player != null) {
                    net.minecraft.world.inventory.AbstractContainerMenu currentMenu = context.client().player.containerMenu;
                    if (currentMenu instanceof com.telvodex.frostfreunde.screen.AllayTerminalMenu terminalMenu) {
                        terminalMenu.setEntries(payload.entries());
                    }
                }
            });
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.player == null) return;

            // consumeClick drains one queued press per call, so every press since the last tick is
            // handled, and several presses can each send a launch request.
            while (KEY_SHULKER_LAUNCH.consumeClick()) {
                ItemStack chest = client.player.getItemBySlot(EquipmentSlot.CHEST);
                if (chest.is(FrostFreunde.LEVITATING_NETHERITE_CHESTPLATE)) {
                    if (client.player.getCooldowns().isOnCooldown(chest)) {
                        float cooldownPercent = client.player.getCooldowns().getCooldownPercent(chest, 0.0f);
                        // The remaining fraction is scaled to seconds as if the full cooldown were
                        // 30 seconds and rounded up, e.g. 0.41 gives ceil(12.3) = 13, so the
                        // message never shows 0 while the cooldown is still active.
                        int remainingSeconds = (int) Math.ceil(cooldownPercent * 30f);
                        client.player.sendOverlayMessage(Component.translatable("message.frostfreunde.shulker_cooldown", remainingSeconds));
                    } else {
                        boolean isGrounded = client.player.onGround();
                        boolean isGliding = client.player.isFallFlying() || client.player.getAbilities().flying;
                        boolean inWaterOrLava = client.player.isInWater() || client.player.isInLava();
                        boolean isFalling = client.player.getDeltaMovement().y < -0.1 && !isGrounded;
                        
                        // The client only sends a launch request when the player is on the ground,
                        // not gliding or creative-flying, and not in water or lava; otherwise it
                        // shows the ground-only message.
                        if (isGrounded && !isGliding && !inWaterOrLava && !isFalling) {
                            ClientPlayNetworking.send(new ShulkerLaunchPayload());
                        } else {
                            client.player.sendOverlayMessage(Component.translatable("message.frostfreunde.shulker_ground_only"));
                        }
                    }
                }
            }

            // Mirror the break progress cracks onto the surrounding 3x3 area of the hammer/spade
            if (client.level != null && client.gameMode != null) {
                ItemStack mainHand = client.player.getMainHandItem();
                boolean isSculk = mainHand.is(FrostFreunde.SCULK_HAMMER);
                boolean isAncient = mainHand.is(FrostFreunde.ANCIENT_SPADE);
                boolean isSneaking = client.player.isShiftKeyDown() || client.player.isCrouching();
                
                // Mirroring only runs while the game reports an active block break with one of the
                // two tools and the player is not sneaking.
                if ((isSculk || isAncient) && !isSneaking && client.gameMode.isDestroying()) {
                    HitResult hit = client.hitResult;
                    if (hit instanceof BlockHitResult bHit && hit.getType() == HitResult.Type.BLOCK) {
                        BlockPos centralPos = bHit.getBlockPos();
                        // The same face as AreaBreakHelper.break3x3 picks: the side of the block
                        // nearest the player's eyes, not the side that was clicked.
                        Vec3 diff = client.player.getEyePosition().subtract(Vec3.atCenterOf(centralPos));
                        // Picks the axis direction closest to the vector from block centre to
                        // eyes, e.g. eyes mostly above the block give UP.
                        Direction face = Direction.getApproximateNearest(diff.x, diff.y, diff.z);
                        
                        // The hammer's area is limited to pickaxe-mineable blocks and the spade's
                        // to shovel-mineable ones.
                        TagKey<net.minecraft.world.level.block.Block> requiredTag = isSculk ? BlockTags.MINEABLE_WITH_PICKAXE : BlockTags.MINEABLE_WITH_SHOVEL;
                        // Break stage of the block being mined; the check below treats a negative
                        // value as no crack to copy.
                        int realStage = client.gameMode.getDestroyStage();
                        
                        List<BlockPos> area = AreaBreakHelper.get3x3Positions(client.level, centralPos, face, requiredTag, mainHand);
                        
                        // Clear every previous crack, since ids shift when a neighbour leaves the
                        // area; those still in it are drawn again below.
                        for (int i = 0; i < previousCrackedPositions.size(); i++) {
                            // Stage -1 removes the crack registered under that breaker id.
                            client.levelRenderer.destroyBlockProgress(client.player.getId() * 31 + i + 1, previousCrackedPositions.get(i), -1);
                        }
                        previousCrackedPositions.clear();
                        
                        // With a negative stage the old cracks stay cleared and no new ones are
                        // added, while the early return still skips the fallback.
                        if (realStage >= 0) {
                            int idx = 0;
                            for (BlockPos pos : area) {
                                // The mined block already shows its own crack, so it gets no
                                // mirrored id.
                                if (!pos.equals(centralPos)) {
                                    // Render our visual crack mirror to neighbors!
                                    client.levelRenderer.destroyBlockProgress(client.player.getId() * 31 + idx + 1, pos, realStage);
                                    previousCrackedPositions.add(pos);
                                    idx++;
                                }
                            }
                        }
                        
                        // Do not run fallback clear below, since we actively highlighted area cracks!
                        return; 
                    }
                }

                // Fallback/Reset clear
                if (!previousCrackedPositions.isEmpty()) {
                    // Reached when the tool, sneaking, break or block-hit condition fails, so any
                    // cracks left from the last area mining are removed once and the list emptied.
                    for (int i = 0; i < previousCrackedPositions.size(); i++) {
                        client.levelRenderer.destroyBlockProgress(client.player.getId() * 31 + i + 1, previousCrackedPositions.get(i), -1);
                    }
                    previousCrackedPositions.clear();
                }
            }
        });

        // Outline the blocks the building wand would place
        net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents.BEFORE_BLOCK_OUTLINE.register((context, blockOutlineRenderState) -> {
            Minecraft mc = Minecraft.getInstance();
            LocalPlayer player = mc.player;
            Level level = mc.level;
            // Returning true in every path leaves the normal block outline drawn; this hook only
            // adds boxes to it.
            if (player == null || level == null) return true;
            
            boolean holdingWand = player.getMainHandItem().is(FrostFreunde.BUILDING_WAND) 
                               || player.getOffhandItem().is(FrostFreunde.BUILDING_WAND);
            if (!holdingWand) return true;

            HitResult hit = mc.hitResult;
            if (!(hit instanceof BlockHitResult blockHit) || hit.getType() != HitResult.Type.BLOCK) return true;

            BlockPos pos = blockHit.getBlockPos();
            Direction face = blockHit.getDirection();
            BlockState state = level.getBlockState(pos);
            // Count of the targeted block's item that the player has available to the wand; with
            // none, no preview is drawn.
            int available = com.telvodex.frostfreunde.item.BuildingWandItem.countAvailable(player, state.getBlock().asItem());
            if (available <= 0) return true;

            // Capped at the smaller of the available count and MAX_PLACED, e.g. 5 items against a
            // larger cap previews 5 positions.
            List<BlockPos> positions = com.telvodex.frostfreunde.item.BuildingWandItem.getPlacementPositions(level, pos, face, player, Math.min(available, com.telvodex.frostfreunde.item.BuildingWandItem.MAX_PLACED));
            if (positions.isEmpty()) return true;
            
            if (context.poseStack() == null || context.bufferSource() == null) return true;
            PoseStack ps = context.poseStack();
            // Line vertices are given relative to the camera, so each box is offset by the camera
            // position, e.g. block x 10 with camera x 8.5 draws at 1.5.
            Vec3 cam = mc.gameRenderer.getMainCamera().position();

            VertexConsumer consumer = context.bufferSource().getBuffer(RenderTypes.lines());
            // White at alpha 220, drawn as full-block boxes with line width 2.5.
            int color = ARGB.color(220, 255, 255, 255);
            for (BlockPos pPos : positions) {
                ShapeRenderer.renderShape(ps, consumer, Shapes.block(), 
                        pPos.getX() - cam.x, pPos.getY() - cam.y, pPos.getZ() - cam.z, 
                        color, 2.5f);
            }
            return true;
        });
    }
}
