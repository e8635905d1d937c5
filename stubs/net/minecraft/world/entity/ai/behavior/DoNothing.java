// Stand-in for Minecraft's entity AI: the idle-pause behaviour; it does nothing here.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public class DoNothing implements BehaviorControl<LivingEntity> {
    public DoNothing(int minDuration, int maxDuration) {}
}
