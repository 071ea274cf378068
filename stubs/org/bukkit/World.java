// Stand-in for Paper's org.bukkit.World: holds its blocks (air where none was set) and its entities; a new one joins the server.
package org.bukkit;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Getter;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

    @Getter private final String name;
    @Getter private final List<Entity> entities = new CopyOnWriteArrayList<>();
    private final Map<List<Integer>, Block> blocks = new ConcurrentHashMap<>();

    public World(String name) {
        this.name = name;
        Bukkit.worlds.put(name.toLowerCase(Locale.ROOT), this);
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
    }

    /**
     * The y of the highest non-air block in the column, or the world's floor, -64, when it has none.
     */
    public int getHighestBlockYAt(int x, int z) {
        return blocks.values().stream().filter(block -> block.getX() == x && block.getZ() == z && !block.getType().isAir())
                .mapToInt(Block::getY).max().orElse(-64);
    }

    /**
     * Paper drops the item at a random small offset; this stub puts it exactly at the location.
     */
    public Item dropItemNaturally(Location location, ItemStack stack) {
        return new Item(location, stack);
    }
}
