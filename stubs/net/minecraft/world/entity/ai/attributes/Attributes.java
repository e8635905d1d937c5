// Stand-in for Minecraft's entity attributes: the attributes the mod names, with the game's defaults.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    private Attributes() {}

    public static final Attribute MAX_HEALTH = new Attribute("minecraft:max_health", 20.0);
    public static final Attribute MOVEMENT_SPEED = new Attribute("minecraft:movement_speed", 0.7);
    public static final Attribute JUMP_STRENGTH = new Attribute("minecraft:jump_strength", 0.42);
    public static final Attribute ATTACK_DAMAGE = new Attribute("minecraft:attack_damage", 2.0);
}
