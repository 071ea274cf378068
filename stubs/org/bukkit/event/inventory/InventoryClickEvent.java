// Stand-in for Paper's org.bukkit.event.inventory.InventoryClickEvent: a click on one slot of an inventory.
package org.bukkit.event.inventory;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

@Getter
public class InventoryClickEvent extends Event {

    private final HumanEntity whoClicked;
    private final Inventory inventory;
    private final ItemStack currentItem;
    @Setter private boolean cancelled;

    public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, int slot) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        // Read once in this stub; Paper's getCurrentItem reads the slot each time.
        this.currentItem = inventory.getItem(slot);
    }
}
