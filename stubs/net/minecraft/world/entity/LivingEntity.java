// Stand-in for Minecraft: an entity with attributes, a brain, equipment, and riding by a player.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public float yBodyRot;
    public float yHeadRot;
    public float xxa;
    public float yya;
    public float zza;
    private final AttributeSupplier attributes;
    protected Brain<?> brain;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = FabricDefaultAttributeRegistry.get(type);
        this.attributes = supplier != null ? supplier : AttributeSupplier.builder().build();
        this.brain = makeBrain(new Brain.Packed());
    }

    protected Brain<?> makeBrain(Brain.Packed packed) {
        return new Brain<>();
    }

    public Brain<?> getBrain() {
        return brain;
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public boolean isFallFlying() {
        // Reads the pose, unlike Minecraft, which reads a fall-flying flag.
        return getPose() == Pose.FALL_FLYING;
    }

    public boolean isBaby() {
        return false;
    }

    /** The host's death: fires ServerLivingEntityEvents.AFTER_DEATH on the server. */
    public void die(DamageSource source) {
        if (!level().isClientSide()) ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        // Removes the entity at once, unlike Minecraft, where a dead entity stays for its death
        // animation and drops loot.
        discard();
    }

    /** Steered by a controlling player, or else the entity's own AI step. */
    @Override
    public void tick() {
        super.tick();
        if (getControllingPassenger() instanceof Player controller) {
            Vec3 input = getRiddenInput(controller, new Vec3(xxa, yya, zza));
            tickRidden(controller, input);
            if (isLocalClientAuthoritative()) {
                double speed = getRiddenSpeed(controller);
                double sin = Math.sin(Math.toRadians(getYRot()));
                double cos = Math.cos(Math.toRadians(getYRot()));
                Vec3 move = getDeltaMovement();
                // Sets the position directly with no collision, unlike Minecraft, which moves
                // ridden entities through travel with collisions.
                setPos(getX() + (input.x * cos - input.z * sin) * speed, getY() + move.y, getZ() + (input.z * cos + input.x * sin) * speed);
            }
        } else {
            serverAiStep();
        }
    }

    protected void serverAiStep() {
    }

    protected Vec3 getRiddenInput(Player controller, Vec3 selfInput) {
        return selfInput;
    }

    protected float getRiddenSpeed(Player controller) {
        return (float) getAttributeValue(Attributes.MOVEMENT_SPEED);
    }

    protected void tickRidden(Player controller, Vec3 riddenInput) {
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
    }
}
