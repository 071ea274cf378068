/*
 * Marks a built stack as loot, reads it back as a LootItem, then cleans it. The internal name is
 * the display name without colour, and weight, amount and command survive. The stored Base64 text
 * decodes to the stack's bytes. Cleaning keeps one foreign key and removes the other.
 */
package mike.mLib.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Base64;
import java.util.Set;

import mike.mLib.DependentPlugin;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LootItemTest {

    @TempDir
    File folder;

    @Test
    void markedStackReadsBackAndIsCleaned() {
        Plugin plugin = DependentPlugin.in(folder);
        ItemStack stack = new Item().setMaterial(Material.DIAMOND).setName("<red>Gem").build();
        ItemMeta meta = stack.getItemMeta();
        // After cleaning only shop:price is left, so supervisor:owner goes along with any keys
        // stackToLootItem added.
        meta.getPersistentDataContainer().set(new NamespacedKey("supervisor", "owner"), PersistentDataType.STRING, "x");
        meta.getPersistentDataContainer().set(new NamespacedKey("shop", "price"), PersistentDataType.INTEGER, 5);
        stack.setItemMeta(meta);

        LootItem.stackToLootItem(plugin, stack, 2.5, 3, "say hi");
        LootItem loot = LootItem.fromItemStack(plugin, stack);
        assertEquals("Gem", loot.getInternalName());
        assertEquals(2.5, loot.getWeight());
        assertEquals(3, loot.getItemAmount());
        assertEquals("say hi", loot.getItemCommand());
        // The bytes compared are those of the stack as it is after marking.
        assertArrayEquals(stack.serializeAsBytes(), Base64.getDecoder().decode(loot.getLootItemStack()));

        LootItem.cleanItem(plugin, stack);
        assertEquals(Set.of(new NamespacedKey("shop", "price")), stack.getItemMeta().getPersistentDataContainer().getKeys());
    }
}
