/*
 * Drives JsonConfig through two subclasses: one whose file sits straight under mconf, and one in a
 * subfolder that starts with a data map. The tests cover appending and overwriting lists of maps
 * and reading them back as maps or as Gson objects. They also cover the per-UUID registry, the
 * entry order of dataMap built from DE entries, and what an empty or cleared file gives.
 */
package mike.mLib.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import mike.mLib.DependentPlugin;

import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JsonConfigTest {

    @TempDir
    File folder;

    static class Scores extends JsonConfig {
        Scores(Plugin plugin) {
            // The two-argument form gives mconf/scores.json, and its new file holds no data, so
            // getFileData is null.
            super(plugin, "scores");
        }
    }

    static class Settings extends JsonConfig {
        Settings(Plugin plugin) {
            // The true flag makes a new file start as a list holding one empty map.
            super(plugin, "arena", "settings", true);
        }
    }

    @Test
    void writesAppendsOverwritesAndReadsBack() {
        Scores scores = new Scores(DependentPlugin.in(folder));
        assertTrue(new File(folder, "mconf/scores.json").isFile());
        assertNull(scores.getFileData());

        // Each write appends one element rather than replacing the list.
        scores.writeObjectsToFile(Map.of("name", "ann"));
        scores.writeObjectsToFile(Map.of("name", "bob"));
        assertEquals(List.of(Map.of("name", "ann"), Map.of("name", "bob")), scores.getFileData());

        scores.overwriteData(Map.of("name", "cid"));
        // overwriteData replaces the whole list; with one element left, dataMap() returns that
        // map.
        assertEquals(Map.of("name", "cid"), scores.dataMap());

        UUID uuid = UUID.randomUUID();
        // register ties a config to a UUID, and instance finds it again.
        scores.register(uuid, scores);
        assertSame(scores, scores.instance(uuid));
    }

    @Test
    void configBuiltTwiceWithDataMapKeepsOneMap() {
        Plugin plugin = DependentPlugin.in(folder);
        Settings settings = new Settings(plugin);
        assertTrue(new File(folder, "mconf/arena/settings.json").isFile());
        assertEquals(List.of(Map.of()), settings.getFileData());

        settings.overwriteData(Map.of("rounds", "3"));
        // A second Settings on the existing file keeps the saved list instead of adding another
        // empty map, so there is still one element.
        new Settings(plugin);
        assertEquals(List.of(Map.of("rounds", "3")), settings.getFileData());
    }

    @Test
    void getObjectGivesEachElementAsJsonObject() {
        Scores scores = new Scores(DependentPlugin.in(folder));
        scores.overwriteData(Map.of("name", "ann"), Map.of("name", "bob"));

        // getObject turns each list element into a JsonObject, in file order.
        List<JsonObject> objects = scores.getObject();
        assertEquals(2, objects.size());
        assertEquals("bob", objects.get(1).get("name").getAsString());
    }

    @Test
    void dataMapKeepsTheOrderOfItsEntries() {
        Scores scores = new Scores(DependentPlugin.in(folder));
        // zeta is given first and stays first, an order a plain hash map would not promise.
        Map<?, ?> map = scores.dataMap(DE.of("zeta", 1), DE.of("alpha", 2));
        assertEquals(List.of("zeta", "alpha"), new ArrayList<>(map.keySet()));
        assertEquals(2, map.get("alpha"));
    }

    @Test
    void emptyFileOrEmptyListIsNoData() {
        Scores scores = new Scores(DependentPlugin.in(folder));
        // On a newly made file getObject and dataMap give empty results, while getFileData gives
        // null.
        assertEquals(List.of(), scores.getObject());
        assertEquals(Map.of(), scores.dataMap());

        // Overwriting with no maps still reads as no data.
        scores.overwriteData();
        assertEquals(Map.of(), scores.dataMap());
        assertEquals(List.of(), scores.getObject());

        scores.writeObjectsToFile(Map.of("name", "ann"));
        // clearData(null) throws nothing; the call with the real file empties it, so getFileData
        // is null again.
        scores.clearData(null);
        scores.clearData(new File(folder, "mconf/scores.json"));
        assertNull(scores.getFileData());
    }
}
