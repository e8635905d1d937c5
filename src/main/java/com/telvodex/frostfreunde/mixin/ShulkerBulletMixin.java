/*
 * Mixin into the shulker bullet that sometimes drops the mod's shulker bullet item when a player
 * hits the bullet. It acts only for players whose finishedShulkerQuest score is exactly 1. Each
 * such hit rolls the bullet's own random against a 0.4% chance, and on success an item entity
 * spawns at the bullet's position.
 */
package com.telvodex.frostfreunde.mixin;

import net.minecraft.world.entity.projectile.ShulkerBullet;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

@Mixin(ShulkerBullet.class)
public abstract class ShulkerBulletMixin extends net.minecraft.world.entity.projectile.Projectile {

    protected ShulkerBulletMixin(net.minecraft.world.entity.EntityType<? extends net.minecraft.world.entity.projectile.Projectile> entityType, net.minecraft.world.level.Level level) {
        super(entityType, level);
    }

    /**
     * 400 / 100000 = 0.004, so nextFloat falls below it about once in 250 hits.
     */
    private static final float PEACEFUL_SHULKER_CHANCE = 400f / 100000f; // 0.4% chance per hit

    /**
     * Runs at HEAD and never cancels, so the bullet's normal damage handling goes ahead whether or
     * not an item drops.
     */
    @Inject(method = "hurtServer", at = @At("HEAD"))
    private void frostfreunde$onHurtServer(net.minecraft.server.level.ServerLevel level, net.minecraft.world.damagesource.DamageSource source, float amount, org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        net.minecraft.world.entity.Entity attacker = source.getEntity();
        // Falls back to the direct entity when the source names no responsible entity. That lets a
        // player be found either way.
        if (attacker == null) attacker = source.getDirectEntity();
        
        if (attacker instanceof net.minecraft.world.entity.player.Player player) {
            net.minecraft.world.scores.Scoreboard scoreboard = level.getScoreboard();
            net.minecraft.world.scores.Objective objective = scoreboard.getObjective("finishedShulkerQuest");
            // Without the objective nobody qualifies.
            if (objective != null) {
                net.minecraft.world.scores.ReadOnlyScoreInfo info = scoreboard.getPlayerScoreInfo(player, objective);
                if (info != null && info.value() == 1) {
                    if (this.getRandom().nextFloat() < PEACEFUL_SHULKER_CHANCE) {
                        // The drop spawns at the bullet's current coordinates, not at the
                        // attacker.
                        net.minecraft.world.entity.item.ItemEntity itemEntity = new net.minecraft.world.entity.item.ItemEntity(
                            level, this.getX(), this.getY(), this.getZ(), 
                            new net.minecraft.world.item.ItemStack(com.telvodex.frostfreunde.FrostFreunde.SHULKER_BULLET_ITEM)
                        );
                        level.addFreshEntity(itemEntity);
                    }
                }
            }
        }
    }
}
