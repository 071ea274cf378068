// Stand-in for Paper's org.bukkit.entity.Item: a stack lying in a world.
package org.bukkit.entity;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

@Getter
public class Item extends Entity {

    private final ItemStack itemStack;
    @Setter private UUID owner;

    public Item(Location location, ItemStack itemStack) {
        super(location);
        this.itemStack = itemStack;
    }
}
