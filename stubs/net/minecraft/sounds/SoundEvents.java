// Stand-in for Minecraft: the sounds the mod names (sounds are not played here).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent SHULKER_SHOOT = of("entity.shulker.shoot");
    public static final SoundEvent WARDEN_ROAR = of("entity.warden.roar");
    public static final SoundEvent WARDEN_EMERGE = of("entity.warden.emerge");
    public static final SoundEvent WARDEN_DIG = of("entity.warden.dig");
    public static final SoundEvent GOAT_STEP = of("entity.goat.step");
    public static final SoundEvent GOAT_AMBIENT = of("entity.goat.ambient");
    public static final SoundEvent BRUSH_SAND_COMPLETED = of("item.brush.brushing.sand.complete");
    public static final SoundEvent BRUSH_GENERIC = of("item.brush.brushing.generic");
    public static final SoundEvent ITEM_PICKUP = of("entity.item.pickup");
    public static final SoundEvent AMETHYST_BLOCK_CHIME = of("block.amethyst_block.chime");

    /**
     * Builds the event without registering it, unlike Minecraft, which registers each sound event
     * in its registry.
     */
    private static SoundEvent of(String path) {
        return new SoundEvent(Identifier.withDefaultNamespace(path));
    }
}
