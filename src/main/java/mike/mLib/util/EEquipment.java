/*
 * Wraps an item array whose indexes EntityUtil.equipEntity maps to head, chest, legs, feet, main
 * hand and off hand.
 */
package mike.mLib.util;

import lombok.Getter;

import org.bukkit.inventory.ItemStack;

public class EEquipment {


    @Getter
    private ItemStack[] equipment;

    public EEquipment(ItemStack[] equipment) {
        this.equipment = equipment;
    }





}
