// Stand-in for Minecraft: the level renderer; it keeps block crack progress per id, and a frame fires the block outline event.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.BlockHitResult;

public class LevelRenderer {
    public record BlockDestructionProgress(BlockPos pos, int stage) {
    }

    public final Map<Integer, BlockDestructionProgress> destroyingBlocks = new HashMap<>();

    public void destroyBlockProgress(int id, BlockPos pos, int stage) {
        if (stage >= 0 && stage < 10) destroyingBlocks.put(id, new BlockDestructionProgress(pos, stage));
        else destroyingBlocks.remove(id);
    }

    /** One frame: the camera follows the player's eyes, and the block looked at gets its outline. */
    public void renderLevel(Minecraft minecraft) {
        if (minecraft.player != null) minecraft.gameRenderer.getMainCamera().setPosition(minecraft.player.getEyePosition());
        if (minecraft.hitResult instanceof BlockHitResult hit) {
            LevelRenderContext context = new LevelRenderContext(new PoseStack(), new MultiBufferSource.BufferSource());
            LevelRenderEvents.BEFORE_BLOCK_OUTLINE.invoker().beforeBlockOutline(context, new LevelRenderEvents.BlockOutlineRenderState(hit.getBlockPos()));
        }
    }
}
