// Stand-in for Minecraft's entity AI: the run-one-of-several behaviour; it does nothing here.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;

import net.minecraft.world.entity.LivingEntity;

public class RunOne<E extends LivingEntity> implements BehaviorControl<E> {
    private final ImmutableList<Pair<? extends BehaviorControl<? super E>, Integer>> weightedBehaviours;

    public RunOne(ImmutableList<Pair<? extends BehaviorControl<? super E>, Integer>> weightedBehaviours) {
        this.weightedBehaviours = weightedBehaviours;
    }
}
