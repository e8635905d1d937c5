/*
 * A rideable goat whose life runs through three server-side counters: emergeTicks and digTicks
 * count down its entry and exit animations, and unriddenTicks counts idle time until the dig-away
 * starts and the entity is discarded. mobInteract checks those counters and the stored owner
 * before it seats a player. Jumping happens in two steps: onPlayerJump stores a scale, and
 * tickRidden turns it into upward velocity on the next grounded ridden tick. The AI brain ticks
 * only while there is no rider, so the rider's steering and the AI never run together.
 */
package com.telvodex.frostfreunde.entity;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.profiling.Profiler;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.ActivityData;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.AnimalPanic;
import net.minecraft.world.entity.ai.behavior.DoNothing;
import net.minecraft.world.entity.ai.behavior.LookAtTargetSink;
import net.minecraft.world.entity.ai.behavior.MoveToTargetSink;
import net.minecraft.world.entity.ai.behavior.RandomStroll;
import net.minecraft.world.entity.ai.behavior.RunOne;
import net.minecraft.world.entity.ai.behavior.SetEntityLookTargetSometimes;
import net.minecraft.world.entity.ai.behavior.SetWalkTargetFromLookTarget;
import net.minecraft.world.entity.ai.behavior.Swim;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Rideable Echo Goat. It emerges and digs away with warden animations and
 * sounds, only lets its owner mount it, and digs away after 600 ticks
 * without a rider.
 */
public class EchoGoatEntity extends Goat implements PlayerRideableJumping {

    /**
     * The brain senses nearest players and whoever hurt it, and gets its activities from the two
     * init methods below.
     */
    private static final Brain.Provider<Goat> ECHO_GOAT_BRAIN_PROVIDER =
            Brain.provider(
                    List.of(SensorType.NEAREST_PLAYERS, SensorType.HURT_BY),
                    goat -> List.of(initCoreActivity(), initIdleActivity())
            );

    /**
     * A null owner means mobInteract lets any player mount. It is saved as a string and restored
     * only if it parses as a UUID.
     */
    private @Nullable UUID ownerUuid;
    /**
     * Counts server ticks with no rider while neither animation runs, and is reset to zero
     * whenever ridden. At 600 it starts the dig-away, so an abandoned goat is removed 635 ticks
     * after the last rider leaves. It is saved so reloading does not reset it.
     */
    private int unriddenTicks = 0;
    /** Set from the player's jump input; consumed in tickRidden. */
    private float playerJumpPendingScale = 0.0F;

    /** Ticks remaining in the emerge animation; positive means "locked, emerging". */
    private int emergeTicks = 0;
    /** Ticks remaining in the dig animation; positive means "locked, digging away", negative means not digging. */
    private int digTicks = -1;

    /**
     * Priority-0 core behaviors: swimming, panic at 1.5 speed, and the sinks that carry out the
     * look and walk targets set by the idle behaviors.
     */
    private static ActivityData<Goat> initCoreActivity() {
        return ActivityData.create(Activity.CORE, 0, ImmutableList.of(
                new Swim(0.8F),
                new AnimalPanic(1.5F),
                new LookAtTargetSink(45, 90),
                new MoveToTargetSink()
        ));
    }

    /**
     * Idle looks at a player within 6 blocks every 30 to 60 ticks. It then runs one weighted
     * choice: stroll or walk toward the look target (weight 2 each, chance 2/5 each) or do nothing
     * for 30 to 60 ticks (1/5).
     */
    private static ActivityData<Goat> initIdleActivity() {
        return ActivityData.create(Activity.IDLE, ImmutableList.of(
                Pair.of(0, SetEntityLookTargetSometimes.create(
                        EntityType.PLAYER, 6.0F, UniformInt.of(30, 60))),
                Pair.of(1, new RunOne<Goat>(ImmutableList.of(
                        Pair.of(RandomStroll.stroll(1.0F), 2),
                        Pair.of(SetWalkTargetFromLookTarget.create(1.0F, 3), 2),
                        Pair.of(new DoNothing(30, 60), 1)
                )))
        ));
    }

    public EchoGoatEntity(EntityType<? extends Goat> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * JUMP_STRENGTH 0.9 is the base that tickRidden multiplies by the rider's pending jump scale.
     */
    public static AttributeSupplier.Builder createEchoGoatAttributes() {
        return Animal.createAnimalAttributes()
                .add(Attributes.MAX_HEALTH, 30.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.30D)
                .add(Attributes.JUMP_STRENGTH, 0.9D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D);
    }

    @Override
    protected Brain<Goat> makeBrain(Brain.Packed packedBrain) {
        return ECHO_GOAT_BRAIN_PROVIDER.makeBrain(this, packedBrain);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void customServerAiStep(ServerLevel level) {
        // Skipping the brain while ridden keeps AI walk targets from fighting rider input. IDLE is
        // re-requested after every brain tick.
        if (!this.isVehicle()) {
            ProfilerFiller profiler = Profiler.get();
            profiler.push("echoGoatBrain");
            this.getBrain().tick(level, this);
            profiler.pop();
            this.getBrain().setActiveActivityIfPossible(Activity.IDLE);
        }
    }

    /**
     * Horns are never dropped and both are always present. The ram head tilt is fixed at zero.
     */
    @Override
    public boolean dropHorn() {
        return false;
    }

    @Override
    public boolean hasLeftHorn() {
        return true;
    }

    @Override
    public boolean hasRightHorn() {
        return true;
    }

    @Override
    public float getRammingXHeadRot() {
        return 0.0F;
    }

    /**
     * Rejects every item as food.
     */
    @Override
    public boolean isFood(ItemStack item) {
        return false;
    }

    public void setOwnerUuid(@Nullable UUID uuid) {
        this.ownerUuid = uuid;
    }

    public @Nullable UUID getOwnerUuid() {
        return this.ownerUuid;
    }

    /**
     * Sets rotation on the entity and syncs head, body and previous
     * rotations to the same values.
     */
    public void setInitialRotation(float yRot, float xRot) {
        // Previous rotations are set equal to the new ones so the first frames do not interpolate
        // from the old facing.
        this.setRot(yRot, xRot);
        this.setYRot(yRot);
        this.setXRot(xRot);
        this.yHeadRot = yRot;
        this.yBodyRot = yRot;
        this.yRotO = yRot;
        this.xRotO = xRot;
    }

    public void triggerEmerge() {
        // Runs for 35 ticks. While the count is positive, interaction is refused and ground
        // movement input is zeroed. tick restores STANDING when it reaches zero.
        this.emergeTicks = 35;
        this.setPose(Pose.EMERGING);
        this.level().playSound(null, getX(), getY(), getZ(),
                SoundEvents.WARDEN_EMERGE, SoundSource.NEUTRAL, 1.0F, 1.0F);
    }

    public void triggerDigDespawn() {
        // A non-negative digTicks means a dig is already running, so repeated calls, such as from
        // the unridden timer, do not restart it.
        if (this.digTicks >= 0) return;
        this.digTicks = 35;
        this.setPose(Pose.DIGGING);
        this.level().playSound(null, getX(), getY(), getZ(),
                SoundEvents.WARDEN_DIG, SoundSource.NEUTRAL, 1.0F, 1.0F);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level() instanceof ServerLevel serverLevel) {
            // Emerge animation: block behavior for ~35 ticks, sculk-soul particles.
            if (emergeTicks > 0) {
                // Decrementing before the zero check gives exactly 35 particle ticks from a start
                // of 35, and the pose is reset on the last one.
                emergeTicks--;
                serverLevel.sendParticles(ParticleTypes.SCULK_SOUL,
                        getX(), getY() + 0.2, getZ(), 4, 0.3, 0.2, 0.3, 0.02);
                if (emergeTicks == 0) {
                    this.setPose(Pose.STANDING);
                }
            }

            // Dig despawn: block for ~35 ticks, sculk-soul particles, remove at end.
            if (digTicks > 0) {
                digTicks--;
                serverLevel.sendParticles(ParticleTypes.SCULK_SOUL,
                        getX(), getY() + 0.2, getZ(), 4, 0.3, 0.2, 0.3, 0.02);
                if (digTicks == 0) {
                    // Returns at once so the unridden logic below never runs on a discarded
                    // entity.
                    this.discard();
                    return;
                }
            }

            // Once the dig starts, digTicks is no longer negative, so the unridden counter stops
            // at the value that triggered it.
            if (this.isVehicle()) {
                unriddenTicks = 0;
            } else if (emergeTicks == 0 && digTicks < 0) {
                unriddenTicks++;
                if (unriddenTicks >= 600) {
                    triggerDigDespawn();
                }
            }
        }
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Either animation in progress makes the goat ignore interaction.
        if (digTicks > 0 || emergeTicks > 0) {
            return InteractionResult.PASS;
        }
        // A non-owner gets an action-bar message (the true flag) and SUCCESS, which keeps the
        // goat's default interaction from running.
        if (this.ownerUuid != null && !this.ownerUuid.equals(player.getUUID())) {
            if (!this.level().isClientSide() && player instanceof ServerPlayer sp) {
                sp.sendSystemMessage(
                        Component.translatable("message.frostfreunde.echo_goat.not_owner"),
                        true);
            }
            return InteractionResult.SUCCESS;
        }
        // Mounts only when the goat is empty and the player rides nothing. The ambient sound is
        // sent as a packet to the new rider alone, not broadcast. Both sides return SUCCESS.
        if (!this.isVehicle() && !player.isPassenger()) {
            if (!this.level().isClientSide() && player.startRiding(this)) {
                if (player instanceof ServerPlayer sp) {
                    sp.connection.send(new ClientboundSoundPacket(
                            BuiltInRegistries.SOUND_EVENT.wrapAsHolder(this.getAmbientSound()),
                            SoundSource.NEUTRAL,
                            this.getX(), this.getY(), this.getZ(),
                            1.0F, 1.0F,
                            this.random.nextLong()));
                }
            }
            return InteractionResult.SUCCESS;
        }
        // All other cases fall through to the goat's default interaction.
        return super.mobInteract(player, hand);
    }

    @Override
    public @Nullable LivingEntity getControllingPassenger() {
        // Only a player in the first passenger seat steers; any other passenger gives no
        // controller.
        return this.getFirstPassenger() instanceof Player player ? player : null;
    }

    /**
     * Input is zeroed only while on the ground, emerging, with no jump pending. Otherwise strafing
     * is halved and backward input is quartered: xxa 1 and zza -1 give (0.5, 0, -0.25). Forward
     * input passes through unchanged.
     */
    @Override
    protected Vec3 getRiddenInput(Player controller, Vec3 selfInput) {
        // Block movement input on the ground while the emerge animation plays.
        if (onGround() && playerJumpPendingScale == 0.0F && emergeTicks > 0) {
            return Vec3.ZERO;
        }
        float sideways = controller.xxa * 0.5F;
        float forward = controller.zza;
        if (forward <= 0.0F) {
            forward *= 0.25F;
        }
        return new Vec3(sideways, 0.0, forward);
    }

    @Override
    protected float getRiddenSpeed(Player controller) {
        // Ridden speed is the raw MOVEMENT_SPEED attribute, 0.30 by default.
        return (float) this.getAttributeValue(Attributes.MOVEMENT_SPEED);
    }

    @Override
    protected void tickRidden(Player controller, Vec3 riddenInput) {
        super.tickRidden(controller, riddenInput);
        // The goat takes the rider's yaw and half its pitch. Head, body and previous rotations are
        // copied so it turns with the rider without lag.
        this.setRot(controller.getYRot(), controller.getXRot() * 0.5F);
        float yRot = this.getYRot();
        this.yHeadRot = yRot;
        this.yBodyRot = yRot;
        this.yRotO = yRot;
        this.xRotO = this.getXRot();

        // Applied only on the side that simulates this entity, and only on the ground. With
        // strength 0.9 and scale 1.0 the vertical velocity becomes 0.9 while horizontal velocity
        // is kept. Clearing the scale makes each stored jump fire once.
        if (this.isLocalClientAuthoritative() && onGround() && playerJumpPendingScale > 0.0F) {
            double impulse = this.getAttributeValue(Attributes.JUMP_STRENGTH) * playerJumpPendingScale;
            Vec3 v = getDeltaMovement();
            setDeltaMovement(v.x, impulse, v.z);
            needsSync = true;
            playSound(SoundEvents.GOAT_STEP, 1.0F, 1.0F);
            playerJumpPendingScale = 0.0F;
        }
    }

    @Override
    public void onPlayerJump(int playerJumpPendingScale) {
        // Negative scales are clamped to 0 before getPlayerJumpPendingScale converts the value
        // that tickRidden later uses.
        int jumpScale = playerJumpPendingScale < 0 ? 0 : playerJumpPendingScale;
        this.playerJumpPendingScale = this.getPlayerJumpPendingScale(jumpScale);
    }

    @Override
    public boolean canJump() {
        return true;
    }

    @Override
    public void handleStartJump(int playerJumpPendingScale) {
        // Plays only the start sound; the impulse itself comes from tickRidden.
        this.playSound(SoundEvents.GOAT_STEP, 1.0F, 1.0F);
    }

    @Override
    public void handleStopJump() {
        // Releasing the jump drops any scale not yet applied.
        playerJumpPendingScale = 0.0F;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // The owner key is written only when an owner exists; a missing key is read back as no
        // owner.
        if (ownerUuid != null) {
            output.putString("OwnerUuid", ownerUuid.toString());
        }
        // Only the unridden counter is saved; the emerge and dig counters are not written.
        output.putInt("UnriddenTicks", unriddenTicks);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // An absent key yields the empty default and leaves ownerUuid as it was. A malformed
        // string is ignored the same way.
        String uuidStr = input.getStringOr("OwnerUuid", "");
        if (!uuidStr.isEmpty()) {
            try {
                ownerUuid = UUID.fromString(uuidStr);
            } catch (IllegalArgumentException ignored) {
            }
        }
        // A missing key restarts the idle countdown from zero.
        unriddenTicks = input.getIntOr("UnriddenTicks", 0);
    }
}
