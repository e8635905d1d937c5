package com.telvodex.frostfreunde.item;

import net.minecraft.world.item.Item;

/**
 * The pickaxe tool comes from the properties FrostFreunde registers it with; the 3x3 mining is
 * FrostFreunde's block break handler.
 */
public class SculkHammerItem extends Item {
    public SculkHammerItem(Properties properties) {
        super(properties);
    }
}
