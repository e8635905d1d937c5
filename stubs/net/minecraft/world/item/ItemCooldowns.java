// Stand-in for Minecraft: item cooldowns, counted down by the player's tick.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private record Cooldown(int start, int end) {
    }

    private final Map<Item, Cooldown> cooldowns = new HashMap<>();
    private int tickCount;

    public void addCooldown(ItemStack stack, int ticks) {
        cooldowns.put(stack.getItem(), new Cooldown(tickCount, tickCount + ticks));
    }

    public boolean isOnCooldown(ItemStack stack) {
        return getCooldownPercent(stack, 0.0F) > 0.0F;
    }

    /** The share of the cooldown still to run, from 1 when it starts to 0 when it is over. */
    public float getCooldownPercent(ItemStack stack, float partialTick) {
        Cooldown cooldown = cooldowns.get(stack.getItem());
        if (cooldown == null) return 0.0F;
        float left = cooldown.end - (tickCount + partialTick);
        return Math.max(0.0F, left / (cooldown.end - cooldown.start));
    }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(c -> c.end <= tickCount);
    }
}
