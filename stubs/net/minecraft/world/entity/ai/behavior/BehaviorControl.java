// Stand-in for Minecraft's entity AI: a behaviour a brain could run; none runs here.
package net.minecraft.world.entity.ai.behavior;

public interface BehaviorControl<E> {
}
