// Stand-in for Paper's org.bukkit.inventory.EntityEquipment: the stack in each slot.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

public class EntityEquipment {

    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);

    public void setItem(EquipmentSlot slot, ItemStack item) {
        items.put(slot, item);
    }

    public ItemStack getItem(EquipmentSlot slot) {
        // An empty slot gives null here; Paper gives an air stack.
        return items.get(slot);
    }
}
