/*
 * An item with no behaviour beyond the properties it is given.
 */
package com.telvodex.frostfreunde.item;

import net.minecraft.world.item.Item;

public class EnderBundleItem extends Item {
    public EnderBundleItem(Properties properties) {
        super(properties);
    }
}
