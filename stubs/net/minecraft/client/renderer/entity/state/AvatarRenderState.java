// Stand-in for Minecraft: the render state of a player-like entity.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.resources.Identifier;
import org.jspecify.annotations.Nullable;

public class AvatarRenderState extends LivingEntityRenderState {
    public boolean isSpectator;
    public @Nullable Identifier skinTexture;
}
