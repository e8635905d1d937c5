// Stand-in for Minecraft: a plain goat model (head with two horns, body, four legs) on a 64x64 texture.
package net.minecraft.client.model.animal.goat;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.client.renderer.entity.state.GoatRenderState;

/**
 * No setupAnim override, so parts keep their baked pose; Minecraft's goat model extends the
 * quadruped model, which swings the legs and turns the head.
 */
public class GoatModel extends EntityModel<GoatRenderState> {
    public GoatModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-2.5F, -4, -9, 5, 7, 9), PartPose.offset(0, 6, -6));
        head.addOrReplaceChild("left_horn", CubeListBuilder.create().texOffs(56, 0).addBox(0.5F, -11, -3, 2, 7, 2), PartPose.ZERO);
        head.addOrReplaceChild("right_horn", CubeListBuilder.create().texOffs(56, 0).addBox(-2.5F, -11, -3, 2, 7, 2), PartPose.ZERO);
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(20, 22).addBox(-4, 4, -7, 8, 10, 14), PartPose.ZERO);
        CubeListBuilder leg = CubeListBuilder.create().texOffs(0, 40).addBox(-1.5F, 0, -1.5F, 3, 10, 3);
        root.addOrReplaceChild("right_hind_leg", leg, PartPose.offset(-2.5F, 14, 5));
        root.addOrReplaceChild("left_hind_leg", leg, PartPose.offset(2.5F, 14, 5));
        root.addOrReplaceChild("right_front_leg", leg, PartPose.offset(-2.5F, 14, -5));
        root.addOrReplaceChild("left_front_leg", leg, PartPose.offset(2.5F, 14, -5));
        return LayerDefinition.create(mesh, 64, 64);
    }
}
