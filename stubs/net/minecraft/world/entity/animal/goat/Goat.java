// Stand-in for Minecraft: a goat with two horns.
package net.minecraft.world.entity.animal.goat;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Goat extends Animal {
    public Goat(EntityType<? extends Goat> type, Level level) {
        super(type, level);
    }

    @Override
    protected Brain<Goat> makeBrain(Brain.Packed packed) {
        return new Brain<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Brain<Goat> getBrain() {
        return (Brain<Goat>) super.getBrain();
    }

    /**
     * These are fixed values here: both horns are always present and a drop always succeeds, while
     * the game's goat tracks each horn.
     */
    public boolean dropHorn() {
        return true;
    }

    public boolean hasLeftHorn() {
        return true;
    }

    public boolean hasRightHorn() {
        return true;
    }

    public float getRammingXHeadRot() {
        return 0.0F;
    }

    @Override
    public boolean isFood(ItemStack item) {
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.GOAT_AMBIENT;
    }
}
