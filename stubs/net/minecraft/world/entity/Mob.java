// Stand-in for Minecraft: a mob, interacted with by players and running its server AI step.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /** What the host calls when a player uses a mob. */
    public InteractionResult interact(Player player, InteractionHand hand) {
        return mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @Override
    protected void serverAiStep() {
        if (level() instanceof ServerLevel serverLevel) customServerAiStep(serverLevel);
    }

    protected void customServerAiStep(ServerLevel level) {
    }

    protected SoundEvent getAmbientSound() {
        return null;
    }
}
