/*
 * Adds a jacket overlay to player rendering. It bakes its own player-shaped mesh inflated by 0.25,
 * so the jacket sits just outside the skin. On each submit it checks the client level's weather at
 * the player's block before queuing that model with the jacket texture. Nothing is drawn for
 * invisible or spectating players, when no client level exists, or unless it is raining where the
 * biome is cold enough to snow.
 */
package com.telvodex.frostfreunde.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

/**
 * Overlay layer for the player that renders a winter jacket over the player skin
 * whenever it's snowing (rain + cold biome) and the player is visible and not a spectator.
 */
public class WinterJacketLayer extends RenderLayer<AvatarRenderState, PlayerModel> {

    public static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(
            "frostfreunde",
            "textures/entity/winter_jacket.png");

    private final PlayerModel model;

    public WinterJacketLayer(RenderLayerParent<AvatarRenderState, PlayerModel> parent, boolean slim) {
        super(parent);
        // The mesh uses the 64x64 skin layout, and slim selects the narrow-arm geometry, so the
        // layer must be built to match the arm width of the renderer it is added to.
        ModelPart root = LayerDefinition.create(
                PlayerModel.createMesh(new CubeDeformation(0.25F), slim), 64, 64).bakeRoot();
        this.model = new PlayerModel(root, slim);
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight,
                       AvatarRenderState state, float yRot, float xRot) {
        // Don't render on invisible players or spectators
        if (state.isInvisible || state.isSpectator) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        Level level = mc.level;
        if (level == null) {
            return;
        }

        // The render state holds double coordinates, and containing floors each one to its
        // enclosing block, so (3.7, 64.2, -0.5) becomes (3, 64, -1).
        BlockPos pos = BlockPos.containing(state.x, state.y, state.z);
        // The biome's snow test takes the position and the level's sea level, so the same biome
        // can snow at one height and not at another.
        boolean isColdBiome = level.getBiome(pos).value().coldEnoughToSnow(pos, level.getSeaLevel());
        boolean isSnowing = level.isRaining() && isColdBiome;

        if (!isSnowing) {
            return;
        }

        // The layer owns a separate model, so it has to be posed from the state here; otherwise
        // the jacket would stay in its rest pose while the body moves.
        this.model.setupAnim(state);
        // The overlay coords come from the same state with no white flash, so a hurt tint shows on
        // the jacket as it does on the body, and the state's outline colour is passed through
        // unchanged.
        submitNodeCollector.submitModel(
                this.model,
                state,
                poseStack,
                RenderTypes.entityCutout(TEXTURE, false),
                packedLight,
                LivingEntityRenderer.getOverlayCoords(state, 0.0F),
                state.outlineColor,
                null);
    }
}
