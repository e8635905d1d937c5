// Stand-in for Fabric API: fired before the outline of the block looked at is drawn; false skips the outline.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.BlockPos;

public final class LevelRenderEvents {
    public static final Event<BeforeBlockOutline> BEFORE_BLOCK_OUTLINE = new Event<>(listeners -> (context, state) -> {
        boolean drawOutline = true;
        for (BeforeBlockOutline listener : listeners) drawOutline &= listener.beforeBlockOutline(context, state);
        return drawOutline;
    });

    public record BlockOutlineRenderState(BlockPos pos) {
    }

    public interface BeforeBlockOutline {
        boolean beforeBlockOutline(LevelRenderContext context, BlockOutlineRenderState blockOutlineRenderState);
    }
}
