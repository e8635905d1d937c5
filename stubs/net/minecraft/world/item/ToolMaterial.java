// Stand-in for Minecraft: what a tool is made of.
package net.minecraft.world.item;

public record ToolMaterial(int durability, float speed, float attackDamageBonus) {
    public static final ToolMaterial NETHERITE = new ToolMaterial(2031, 9.0F, 4.0F);
}
