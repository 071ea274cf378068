// Stand-in for Paper's org.bukkit.entity.HumanEntity: game mode, inventory and the menu it has open.
package org.bukkit.entity;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;

@Getter
public class HumanEntity extends LivingEntity {

    @Setter private GameMode gameMode = GameMode.SURVIVAL;
    /**
     * Paper's player inventory has 41 slots, armour and off hand included; this one has 36.
     */
    private final Inventory inventory = new Inventory(null, 36);
    private Inventory openInventory;

    public HumanEntity(Location location) {
        super(location);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }
}
