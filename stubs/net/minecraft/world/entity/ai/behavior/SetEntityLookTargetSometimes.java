// Stand-in for Minecraft's entity AI: the look-at-an-entity-sometimes behaviour; it does nothing here.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public final class SetEntityLookTargetSometimes implements BehaviorControl<LivingEntity> {
    private SetEntityLookTargetSometimes() {}

    public static BehaviorControl<LivingEntity> create(EntityType<?> type, float maxDistance, UniformInt interval) {
        return new SetEntityLookTargetSometimes();
    }
}
