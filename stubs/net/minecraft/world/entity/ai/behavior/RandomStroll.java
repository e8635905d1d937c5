// Stand-in for Minecraft's entity AI: the random-stroll behaviour; it does nothing here.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.PathfinderMob;

public final class RandomStroll implements BehaviorControl<PathfinderMob> {
    private RandomStroll() {}

    public static BehaviorControl<PathfinderMob> stroll(float speedModifier) {
        return new RandomStroll();
    }
}
