// Stand-in for Minecraft: what a frame draws of an entity, copied from it.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public double x, y, z;
    public boolean isInvisible;
    public int outlineColor;
}
