/*
 * Writes entries into arenas/main through a YamlConfig subclass and reads them with a second
 * config on the same file, showing which calls reach the file.
 */
package mike.mLib.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.util.Map;

import mike.mLib.DependentPlugin;

import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class YamlConfigTest {

    @TempDir
    File folder;

    static class Arena extends YamlConfig {
        Arena(Plugin plugin) {
            super(plugin, "arenas", "main");
        }
    }

    @Test
    void entriesAreSavedAndReadByANewConfigOnTheSameFile() {
        Plugin plugin = DependentPlugin.in(folder);
        Arena arena = new Arena(plugin);
        arena.addEntry("spawn.x", 10);
        // addEntry does not overwrite a key that already has a value, so 10 stays.
        arena.addEntry("spawn.x", 20);
        assertEquals(10, (Integer) arena.getConfigEntry("spawn.x"));

        arena.replaceEntry("spawn.x", 30);
        // replaceEntry on a key that is missing adds nothing, so spawn.y reads null after the
        // reload.
        arena.replaceEntry("spawn.y", 64);
        // addMapEntry nests the map under a data key, which gives the path rewards.data.gold.
        arena.addMapEntry("rewards", Map.of("gold", 5));

        Arena reloaded = new Arena(plugin);
        assertEquals(30, (Integer) reloaded.getConfigEntry("spawn.x"));
        assertNull(reloaded.getConfigEntry("spawn.y"));
        assertEquals(5, (Integer) reloaded.getConfigEntry("rewards.data.gold"));
    }
}
