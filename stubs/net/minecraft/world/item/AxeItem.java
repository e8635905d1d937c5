// Stand-in for Minecraft: an axe.
package net.minecraft.world.item;

/**
 * Unlike the game's axe, strips no logs.
 */
public class AxeItem extends Item {
    public AxeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.axe(material, attackDamage, attackSpeed));
    }
}
