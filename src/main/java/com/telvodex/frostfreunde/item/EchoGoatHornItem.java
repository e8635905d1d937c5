/*
 * Plays a roar for everyone nearby and, on the server only, spawns an echo goat owned by the
 * player two blocks ahead of where they face, then puts the horn on cooldown. Before spawning it
 * moves the spawn position up or down by at most one block. The client plays no part in spawning
 * but still reports success.
 */
package com.telvodex.frostfreunde.item;

import com.telvodex.frostfreunde.FrostFreunde;
import com.telvodex.frostfreunde.entity.EchoGoatEntity;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class EchoGoatHornItem extends Item {
    public EchoGoatHornItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Play a roar sound
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.WARDEN_ROAR, SoundSource.PLAYERS, 1.2F, 1.3F);

        // The spawn and the cooldown happen only on the server; the client still falls through to
        // SUCCESS without spawning anything.
        if (!level.isClientSide()) {
            // Spawn 2 blocks in the direction the player is facing
            BlockPos spawnPos = player.blockPosition().relative(player.getDirection(), 2);
            
            // Find a safe vertical position (one step up or down if on air)
            if (!level.getBlockState(spawnPos).isAir()) {
                // When the block two ahead is solid, the goat moves up one only if the block above
                // is air; otherwise the position is left unchanged.
                if (level.getBlockState(spawnPos.above()).isAir()) {
                    spawnPos = spawnPos.above();
                }
            } else if (level.getBlockState(spawnPos.below()).isAir() && !level.getBlockState(spawnPos.below(2)).isAir()) {
                spawnPos = spawnPos.below();
            }

            // create can return null, so the goat is only set up and added when it exists.
            EchoGoatEntity goat = FrostFreunde.ECHO_GOAT_ENTITY.create(level, EntitySpawnReason.TRIGGERED);
            if (goat != null) {
                // Adding 0.5 to X and Z centres the goat in the block column.
                goat.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
                goat.setInitialRotation(player.getYRot(), 0);
                goat.setOwnerUuid(player.getUUID());
                goat.triggerEmerge();

                // Position, rotation, owner and emerge state are all set before the entity joins
                // the world.
                level.addFreshEntity(goat);
            }

            // Cooldown for the horn
            player.getCooldowns().addCooldown(player.getItemInHand(hand), 600);
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltipConsumer, TooltipFlag tooltipFlag) {
        tooltipConsumer.accept(Component.translatable("tooltip.frostfreunde.echo_goat_horn").withStyle(ChatFormatting.AQUA));
    }
}
