// Stand-in for Minecraft: scheduling of block ticks (none are run here).
package net.minecraft.world.level;

public interface ScheduledTickAccess {
}
