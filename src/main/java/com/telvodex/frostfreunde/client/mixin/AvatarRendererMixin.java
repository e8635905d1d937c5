/*
 * Extends the player renderer with a winter jacket: a WinterJacketLayer is attached when each
 * renderer is built, and first-person arm rendering is followed by a second pass of the arm with
 * the jacket texture. That second pass only happens while it is raining and the biome at the local
 * player's block position is cold enough to snow, so the jacket sleeves appear in first person
 * only in snowfall.
 */
package com.telvodex.frostfreunde.client.mixin;

import com.telvodex.frostfreunde.client.renderer.WinterJacketLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Avatar;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AvatarRenderer.class)
public abstract class AvatarRendererMixin<AvatarlikeEntity extends Avatar & ClientAvatarEntity>
        extends LivingEntityRenderer<AvatarlikeEntity, AvatarRenderState, PlayerModel> {

    /**
     * Shadow of the target class's private hand renderer; the empty body is never run, as Mixin
     * links calls to the real method.
     */
    @Shadow
    private void renderHand(PoseStack pose, SubmitNodeCollector submitNodeCollector, int packedLight, Identifier skin,
            ModelPart playerArm, boolean sleeve) {
    }

    /**
     * Needed only to satisfy the superclass constructor of the extended renderer; Mixin does not
     * use this constructor.
     */
    public AvatarRendererMixin(EntityRendererProvider.Context context, PlayerModel model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    /**
     * Runs at the end of each renderer's constructor, so the layer is built with the same slim
     * flag as the player model.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void frostfreunde$addWinterJacketLayer(EntityRendererProvider.Context context, boolean slim, CallbackInfo info) {
        this.addLayer(new WinterJacketLayer(this, slim));
    }

    @Inject(method = "renderRightHand", at = @At("TAIL"))
    private void frostfreunde$renderWinterJacketRightHand(
            PoseStack pose,
            SubmitNodeCollector submitNodeCollector,
            int packedLight,
            Identifier skin,
            boolean sleeve,
            CallbackInfo info
    ) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null && mc.level != null) {
            net.minecraft.core.BlockPos pos = mc.player.blockPosition();
            // Cold-biome check at the local player's block position, using the level's sea level
            // for the height-dependent temperature.
            boolean isColdBiome = mc.level.getBiome(pos).value().coldEnoughToSnow(pos, mc.level.getSeaLevel());

            // Both conditions must hold; rain in a warm biome or a cold biome without rain draws
            // no sleeve.
            if (mc.level.isRaining() && isColdBiome) {
                // Draws the right arm again over the vanilla one, with the jacket texture in place
                // of the skin argument and the sleeve flag forced on.
                this.renderHand(
                        pose,
                        submitNodeCollector,
                        packedLight,
                        WinterJacketLayer.TEXTURE,
                        this.model.rightArm,
                        true
                );
            }
        }
    }

    @Inject(method = "renderLeftHand", at = @At("TAIL"))
    private void frostfreunde$renderWinterJacketLeftHand(
            PoseStack pose,
            SubmitNodeCollector submitNodeCollector,
            int packedLight,
            Identifier skin,
            boolean sleeve,
            CallbackInfo info
    ) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null && mc.level != null) {
            net.minecraft.core.BlockPos pos = mc.player.blockPosition();
            boolean isColdBiome = mc.level.getBiome(pos).value().coldEnoughToSnow(pos, mc.level.getSeaLevel());

            // Same rain and cold-biome rule as the right hand, applied to the left arm.
            if (mc.level.isRaining() && isColdBiome) {
                this.renderHand(
                        pose,
                        submitNodeCollector,
                        packedLight,
                        WinterJacketLayer.TEXTURE,
                        this.model.leftArm,
                        true
                );
            }
        }
    }
}
