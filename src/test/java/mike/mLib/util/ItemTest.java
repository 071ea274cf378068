/*
 * Builds stacks with the Item builder and checks their meta. Angle-bracket colour tags become
 * legacy § codes, and lore, model data and persistent keys are set. Player heads carry a texture
 * URL. A DataClass kept through PersistentItemData reads back equal.
 */
package mike.mLib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.tuple.Pair;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.Test;

class ItemTest {

    /**
     * With callSuper false, equality compares only target and reward.
     */
    @EqualsAndHashCode(callSuper = false)
    @AllArgsConstructor
    static class Bounty extends DataClass {
        String target;
        int reward;
    }

    @AllArgsConstructor
    static class Note extends DataClass {
        Object attachment;
    }

    @Test
    void builderSetsNameLoreModelDataAndKeys() {
        NamespacedKey level = new NamespacedKey("dependent", "level");
        ItemStack sword = new Item().setMaterial(Material.DIAMOND_SWORD).setName("<red>Blade")
                .setLore(List.of("<gray>Sharp", "Old")).setModelData(7)
                .setKeys(new Tuple<>(level, PersistentDataType.INTEGER, 3)).build();

        ItemMeta meta = sword.getItemMeta();
        assertEquals("§cBlade", meta.getDisplayName());
        // Lore is kept as components; serializing it to legacy text shows the tag became §7 while
        // plain text stays as it was.
        assertEquals(List.of("§7Sharp", "Old"), meta.lore().stream().map(LegacyComponentSerializer.legacySection()::serialize).toList());
        assertEquals(7, meta.getCustomModelData());
        assertEquals(3, meta.getPersistentDataContainer().get(level, PersistentDataType.INTEGER));
    }

    @Test
    void headCarriesItsTextureAndMalformedUrlThrows() {
        SkullMeta meta = (SkullMeta) Item.buildHead("https://textures.example/skin/1").getItemMeta();
        assertEquals("https://textures.example/skin/1", meta.getPlayerProfile().getTextures().getSkin().toString());
        // Text that is not a URL makes buildHead throw a runtime exception.
        assertThrows(RuntimeException.class, () -> Item.buildHead("no skin"));
    }

    @Test
    void dataClassKeptOnItemReadsBackEqual() {
        NamespacedKey key = new NamespacedKey("dependent", "bounty");
        ItemStack poster = new Item().setMaterial(Material.DIAMOND)
                .setKeys(new Tuple<>(key, PersistentItemData.INSTANCE, new Bounty("Sam", 50))).build();
        // Equality shows both fields survived the trip to bytes and back.
        assertEquals(new Bounty("Sam", 50), poster.getItemMeta().getPersistentDataContainer().get(key, PersistentItemData.INSTANCE));

        // Bytes holding a class from outside the JDK that is no data class are refused.
        byte[] stored = PersistentItemData.INSTANCE.toPrimitive(new Note(Pair.of("a", "b")), null);
        // Writing such an object works; only reading it back throws.
        assertThrows(RuntimeException.class, () -> PersistentItemData.INSTANCE.fromPrimitive(stored, null));
    }
}
