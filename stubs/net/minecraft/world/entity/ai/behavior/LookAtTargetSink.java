// Stand-in for Minecraft's entity AI: the look-at-target behaviour; it does nothing here.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public class LookAtTargetSink implements BehaviorControl<LivingEntity> {
    public LookAtTargetSink(int minDuration, int maxDuration) {}
}
