// Stand-in for Minecraft: the look of worn equipment.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
