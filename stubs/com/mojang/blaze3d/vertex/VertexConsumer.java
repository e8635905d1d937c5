// Stand-in for Minecraft: a sink for vertices (drawing does nothing, so it has no members).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
