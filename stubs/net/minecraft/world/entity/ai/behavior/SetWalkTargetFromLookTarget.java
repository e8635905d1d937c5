// Stand-in for Minecraft's entity AI: the walk-to-look-target behaviour; it does nothing here.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public final class SetWalkTargetFromLookTarget implements BehaviorControl<LivingEntity> {
    private SetWalkTargetFromLookTarget() {}

    public static BehaviorControl<LivingEntity> create(float speedModifier, int closeEnoughDistance) {
        return new SetWalkTargetFromLookTarget();
    }
}
