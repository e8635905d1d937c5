package com.telvodex.frostfreunde.item;

import net.minecraft.world.item.Item;

/**
 * The shovel tool comes from the properties FrostFreunde registers it with; the 3x3 digging is
 * FrostFreunde's block break handler.
 */
public class AncientSpadeItem extends Item {
    public AncientSpadeItem(Properties properties) {
        super(properties);
    }
}
