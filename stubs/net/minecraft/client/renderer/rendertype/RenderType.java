// Stand-in for Minecraft: a render type, named, with the texture it draws with (if any).
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;
import org.jspecify.annotations.Nullable;

public record RenderType(String name, @Nullable Identifier texture) {
}
