// Stand-in for Minecraft's entity AI: an activity and its behaviours, each with a priority.
package net.minecraft.world.entity.ai;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.schedule.Activity;

public record ActivityData<E extends LivingEntity>(Activity activity, List<? extends Pair<Integer, ? extends BehaviorControl<? super E>>> behaviours) {
    public static <E extends LivingEntity> ActivityData<E> create(Activity activity, int priorityStart, ImmutableList<? extends BehaviorControl<? super E>> behaviours) {
        List<Pair<Integer, ? extends BehaviorControl<? super E>>> prioritized = new ArrayList<>();
        for (BehaviorControl<? super E> behaviour : behaviours) prioritized.add(Pair.of(priorityStart + prioritized.size(), behaviour));
        return new ActivityData<>(activity, prioritized);
    }

    public static <E extends LivingEntity> ActivityData<E> create(Activity activity, ImmutableList<? extends Pair<Integer, ? extends BehaviorControl<? super E>>> behaviours) {
        return new ActivityData<>(activity, behaviours);
    }
}
