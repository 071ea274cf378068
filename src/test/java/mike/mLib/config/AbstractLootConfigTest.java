/*
 * Checks AbstractLootConfig through a subclass that saves to loot/crates.json in a temporary data
 * folder. Building the config creates the file. writeItems saves the map of section names to item
 * lists, and a new config on the same file reads it back. writeItems(true) brings sections in from
 * the file instead, the clear methods save their removals at once, and selectRandomItem draws by
 * weight.
 */
package mike.mLib.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import mike.mLib.DependentPlugin;
import mike.mLib.util.LootItem;

import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AbstractLootConfigTest {

    @TempDir
    File folder;

    /**
     * The base class adds the .json suffix to the file name, as the file check in the first test
     * shows.
     */
    static class Crates extends AbstractLootConfig {
        Crates(Plugin plugin) {
            super(plugin, "loot", "crates");
        }
    }

    LootItem item(String name, double weight) {
        // The amount is fixed at 1 and the command is "say " plus the name, so a read-back command
        // shows which item it came from.
        return new LootItem(null, "c3RhY2s=", name, weight, 1, "say " + name);
    }

    List<String> names(List<LootItem> items) {
        return items.stream().map(LootItem::getInternalName).toList();
    }

    @Test
    void sectionsWrittenAndReadBackKeepTheirOwnItems() {
        Plugin plugin = DependentPlugin.in(folder);
        Crates crates = new Crates(plugin);
        assertTrue(new File(folder, "loot/crates.json").isFile());

        // The lists go straight into the config's map and reach the file only when writeItems
        // saves them.
        crates.lootItems.put("common", new ArrayList<>(List.of(item("apple", 1), item("bread", 3))));
        crates.lootItems.put("rare", new ArrayList<>(List.of(item("gem", 1))));
        crates.writeItems(false);

        // A fresh config on the same file shows what was saved; items keep their order within each
        // section.
        Crates loaded = new Crates(plugin);
        assertEquals(List.of("apple", "bread"), names(loaded.lootItems.get("common")));
        assertEquals(List.of("gem"), names(loaded.lootItems.get("rare")));
        assertEquals("say bread", loaded.lootItems.get("common").get(1).getItemCommand());
    }

    @Test
    void writeItemsWithUpdateReloadsEachSectionFromTheFile() {
        Plugin plugin = DependentPlugin.in(folder);
        // stale reads the file before writer saves, so only writeItems(true) can give it writer's
        // sections.
        Crates stale = new Crates(plugin);
        Crates writer = new Crates(plugin);
        writer.lootItems.put("common", new ArrayList<>(List.of(item("apple", 1))));
        writer.lootItems.put("rare", new ArrayList<>(List.of(item("gem", 1), item("crown", 2))));
        writer.writeItems(false);

        // With true, stale ends up holding both of writer's sections, in writer's order, instead
        // of writing its own empty map over them.
        stale.writeItems(true);
        assertEquals(List.of("apple"), names(stale.lootItems.get("common")));
        assertEquals(List.of("gem", "crown"), names(stale.lootItems.get("rare")));
    }

    @Test
    void clearingRemovesItemsAndLeavesAnEmptySectionAlone() {
        Plugin plugin = DependentPlugin.in(folder);
        Crates crates = new Crates(plugin);
        // Mutable lists are needed, as clearSpecificItem removes from the stored list.
        crates.lootItems.put("common", new ArrayList<>(List.of(item("apple", 1), item("bread", 1))));
        // Removing index 0 of common is saved straight away: a new config reads only bread.
        crates.clearSpecificItem("common", 0);
        assertEquals(List.of("bread"), names(new Crates(plugin).lootItems.get("common")));

        // clearSection empties common. Removing index 0 from the now empty list then throws
        // nothing, and the section reads back as an empty list rather than missing.
        crates.clearSection("common");
        crates.clearSpecificItem("common", 0);
        assertEquals(List.of(), new Crates(plugin).lootItems.get("common"));
    }

    @Test
    void randomPickFollowsWeightsAndNeverPicksWeightZero() {
        Crates crates = new Crates(DependentPlugin.in(folder));
        LootItem never = item("never", 0);
        LootItem light = item("light", 1);
        LootItem heavy = item("heavy", 3);
        List<LootItem> items = List.of(never, light, heavy);

        // The total weight is 4, so over 4000 draws heavy's share of 3/4 is about 3000; the 2700
        // to 3300 range allows for chance, and weight 0 must never come out.
        long heavyPicks = IntStream.range(0, 4000).mapToObj(i -> crates.selectRandomItem(items))
                .peek(picked -> assertTrue(picked != never)).filter(picked -> picked == heavy).count();
        assertTrue(heavyPicks > 2700 && heavyPicks < 3300, "heavy picked " + heavyPicks + " of 4000");
        // light is the only item with weight above zero, so it must be the pick.
        assertSame(light, crates.selectRandomItem(List.of(light, never)));
    }
}
