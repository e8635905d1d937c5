// Stand-in for Minecraft's entity AI: a named activity a brain can be in.
package net.minecraft.world.entity.schedule;

public final class Activity {
    public static final Activity CORE = new Activity("core");
    public static final Activity IDLE = new Activity("idle");

    private final String name;

    private Activity(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
