// Stand-in for Minecraft's entity AI: the move-to-target behaviour; it does nothing here.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public class MoveToTargetSink implements BehaviorControl<LivingEntity> {
    public MoveToTargetSink() {}
}
