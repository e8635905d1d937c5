// Stand-in for Minecraft's entity AI: the panic behaviour; it does nothing here.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;

public class AnimalPanic implements BehaviorControl<LivingEntity> {
    public AnimalPanic(float speedMultiplier) {}
}
