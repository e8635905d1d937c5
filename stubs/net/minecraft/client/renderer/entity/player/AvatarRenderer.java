// Stand-in for Minecraft: renderer of players and other avatars, with the first-person hands (drawing does nothing).
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Avatar;

public class AvatarRenderer<AvatarlikeEntity extends Avatar & ClientAvatarEntity>
        extends LivingEntityRenderer<AvatarlikeEntity, AvatarRenderState, PlayerModel> {
    public AvatarRenderer(EntityRendererProvider.Context context, boolean slim) {
        // Bakes the player mesh directly at 64 by 64 and ignores the context, where Minecraft
        // bakes the player layer through context.bakeLayer.
        super(context, new PlayerModel(LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, slim), 64, 64).bakeRoot(), slim), 0.5F);
    }

    @Override
    public AvatarRenderState createRenderState() {
        return new AvatarRenderState();
    }

    @Override
    public void extractRenderState(AvatarlikeEntity entity, AvatarRenderState state, float partialTicks) {
        super.extractRenderState(entity, state, partialTicks);
        state.isSpectator = entity.isSpectator();
    }

    @Override
    public Identifier getTextureLocation(AvatarRenderState state) {
        return state.skinTexture;
    }

    public void renderRightHand(PoseStack pose, SubmitNodeCollector submitNodeCollector, int packedLight, Identifier skin, boolean sleeve) {
        renderHand(pose, submitNodeCollector, packedLight, skin, model.rightArm, sleeve);
    }

    public void renderLeftHand(PoseStack pose, SubmitNodeCollector submitNodeCollector, int packedLight, Identifier skin, boolean sleeve) {
        renderHand(pose, submitNodeCollector, packedLight, skin, model.leftArm, sleeve);
    }

    /**
     * Draws nothing in this stub, whereas Minecraft submits the arm, and its sleeve when sleeve is
     * set, with the given skin.
     */
    private void renderHand(PoseStack pose, SubmitNodeCollector submitNodeCollector, int packedLight, Identifier skin, ModelPart arm, boolean sleeve) {
    }
}
