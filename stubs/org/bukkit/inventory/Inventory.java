// Stand-in for Paper's org.bukkit.inventory.Inventory: slots and their holder; stacks are not merged.
package org.bukkit.inventory;

import java.util.HashMap;

import lombok.Getter;

public class Inventory {

    @Getter private final InventoryHolder holder;
    private final ItemStack[] contents;

    public Inventory(InventoryHolder holder, int size) {
        this.holder = holder;
        this.contents = new ItemStack[size];
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    public int firstEmpty() {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null) return i;
        }
        return -1;
    }

    /**
     * Puts each stack in the first empty slot; what finds none is given back by its index.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = firstEmpty();
            if (slot == -1) leftover.put(i, items[i]);
            else contents[slot] = items[i];
        }
        return leftover;
    }
}
