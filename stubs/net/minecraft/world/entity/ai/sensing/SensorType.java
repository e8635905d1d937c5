// Stand-in for Minecraft's entity AI: a named kind of sensor; nothing senses here.
package net.minecraft.world.entity.ai.sensing;

public final class SensorType<S> {
    public static final SensorType<?> NEAREST_PLAYERS = new SensorType<>("nearest_players");
    public static final SensorType<?> HURT_BY = new SensorType<>("hurt_by");

    private final String name;

    private SensorType(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
