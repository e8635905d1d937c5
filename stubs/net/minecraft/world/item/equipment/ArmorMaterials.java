// Stand-in for Minecraft: the armour material the mod copies.
package net.minecraft.world.item.equipment;

import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;

public interface ArmorMaterials {
    /**
     * Has no defence entry for body armour, which Minecraft's netherite material has.
     */
    ArmorMaterial NETHERITE = new ArmorMaterial(37,
            Map.of(ArmorType.BOOTS, 3, ArmorType.LEGGINGS, 6, ArmorType.CHESTPLATE, 8, ArmorType.HELMET, 3), 15,
            Holder.direct(new SoundEvent(Identifier.withDefaultNamespace("item.armor.equip_netherite"))), 3.0F, 0.1F,
            TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("repairs_netherite_armor")), EquipmentAssets.NETHERITE);
}
