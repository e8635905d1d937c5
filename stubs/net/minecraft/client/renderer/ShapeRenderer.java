// Stand-in for Minecraft: draws a shape's outline; here it keeps the boxes it was given, moved to their place.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class ShapeRenderer {
    public static final List<AABB> RENDERED_BOXES = new ArrayList<>();

    private ShapeRenderer() {
    }

    public static void renderShape(PoseStack poseStack, VertexConsumer consumer, VoxelShape shape,
                                   double x, double y, double z, int color, float lineWidth) {
        for (AABB box : shape.toAabbs()) RENDERED_BOXES.add(box.move(x, y, z));
    }
}
