// Stand-in for Minecraft's entity AI: a brain that keeps its activities; it runs no behaviours and switches no activity.
package net.minecraft.world.entity.ai;

import com.mojang.datafixers.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.schedule.Activity;

public class Brain<E extends LivingEntity> {
    private final Map<Activity, List<? extends Pair<Integer, ? extends BehaviorControl<? super E>>>> activities = new HashMap<>();

    public Brain() {}

    /**
     * The sensor list is ignored here, while the game's brain provider builds sensors from it.
     */
    public static <E extends LivingEntity> Provider<E> provider(List<? extends SensorType<?>> sensors, Function<E, List<ActivityData<E>>> activities) {
        return new Provider<>(activities);
    }

    public void tick(ServerLevel level, E entity) {}

    public void setActiveActivityIfPossible(Activity activity) {}

    public record Packed() {}

    public static final class Provider<E extends LivingEntity> {
        private final Function<E, List<ActivityData<E>>> activities;

        private Provider(Function<E, List<ActivityData<E>>> activities) {
            this.activities = activities;
        }

        public Brain<E> makeBrain(E entity, Packed packed) {
            Brain<E> brain = new Brain<>();
            for (ActivityData<E> data : activities.apply(entity)) brain.activities.put(data.activity(), data.behaviours());
            return brain;
        }
    }
}
