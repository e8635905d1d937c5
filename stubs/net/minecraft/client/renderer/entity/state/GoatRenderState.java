// Stand-in for Minecraft: the render state of a goat.
package net.minecraft.client.renderer.entity.state;

public class GoatRenderState extends LivingEntityRenderState {
    public boolean hasLeftHorn = true, hasRightHorn = true;
    public float rammingXHeadRot;
}
