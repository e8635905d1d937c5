// Stand-in for Minecraft's entity AI: the swim behaviour; it does nothing here.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public class Swim implements BehaviorControl<LivingEntity> {
    public Swim(float chance) {}
}
