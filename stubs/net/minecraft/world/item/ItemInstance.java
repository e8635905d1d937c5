// Stand-in for Minecraft: an item in use, as an item stack is.
package net.minecraft.world.item;

public interface ItemInstance {
    Item getItem();
}
