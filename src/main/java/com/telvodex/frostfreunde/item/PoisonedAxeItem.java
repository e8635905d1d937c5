package com.telvodex.frostfreunde.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ToolMaterial;

/**
 * Tree felling is FrostFreunde's block break handler, through TreeFeller.
 */
public class PoisonedAxeItem extends AxeItem {
    public PoisonedAxeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        super(material, attackDamage, attackSpeed, properties);
    }
}
