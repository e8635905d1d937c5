// Stand-in for Minecraft: collects what a frame will draw (an interface, so a test can record the calls).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.rendertype.RenderType;
import org.jspecify.annotations.Nullable;

public interface SubmitNodeCollector {
    <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType,
                         int light, int overlay, int outlineColor, @Nullable CrumblingOverlay crumblingOverlay);

    interface CrumblingOverlay {
    }
}
