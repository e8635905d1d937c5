// Stand-in for Minecraft: the render types the mod asks for.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public final class RenderTypes {
    private static final RenderType LINES = new RenderType("lines", null);

    private RenderTypes() {
    }

    public static RenderType lines() {
        return LINES;
    }

    public static RenderType entityCutout(Identifier texture, boolean affectsOutline) {
        return new RenderType("entity_cutout", texture);
    }
}
