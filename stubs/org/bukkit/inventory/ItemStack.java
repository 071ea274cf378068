// Stand-in for Paper's org.bukkit.inventory.ItemStack: getItemMeta gives a copy and setItemMeta keeps one, as on the server.
package org.bukkit.inventory;

import java.nio.charset.StandardCharsets;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

@ToString
@EqualsAndHashCode
public class ItemStack {

    @Getter private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        // Air gets a meta here too; on the server getItemMeta gives null for air.
        this.meta = type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
    }

    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
        return true;
    }

    /**
     * The stack as bytes: here its text form, where the server writes its own binary format.
     */
    public byte[] serializeAsBytes() {
        return toString().getBytes(StandardCharsets.UTF_8);
    }
}
