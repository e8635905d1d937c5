// Stand-in for Minecraft: the pose stack handed to drawing calls (holds nothing; drawing does nothing).
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public PoseStack() {
    }
}
