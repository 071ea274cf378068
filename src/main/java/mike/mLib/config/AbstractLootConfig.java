/*
 * Keeps named sections of weighted loot items in memory and mirrors them to a pretty-printed JSON
 * file under the plugin's data folder. The constructor creates the folder and file, then either
 * seeds an empty file from the in-memory map or loads the file into it. readItems parses the file
 * as an untyped map, and the loot readers rebuild LootItem lists from that map. The clear methods
 * edit the in-memory map and then rewrite the whole file, and selectRandomItem picks from a list
 * by weight.
 */
package mike.mLib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import mike.mLib.util.LootItem;

import org.bukkit.plugin.Plugin;

public abstract class AbstractLootConfig {

    /**
     * Maps a section name to its item list; the clear methods expect the section key to be
     * present.
     */
    public Map<String, List<LootItem>> lootItems = new HashMap<>();
    private final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final File lootFile;
    private Plugin plugin;

    public AbstractLootConfig(final Plugin plugin, final String folder, final String fileName) {
        File dataFolder = new File(plugin.getDataFolder() + "/" + folder);
        lootFile = new File(dataFolder, fileName + ".json");
        this.plugin = plugin;

        // The parent is the plugin data folder, and mkdirs creates it together with the loot
        // folder.
        if (!dataFolder.getParentFile().exists()) dataFolder.mkdirs();
        if (!dataFolder.exists()) dataFolder.mkdir();

        if (!lootFile.exists()) {
            try {
                lootFile.createNewFile();
            } catch (IOException e) {
                plugin.getLogger().info("Could not create new loot file!");
            }
        }

        // An empty file reads as an empty map, so the still-empty lootItems is written out as an
        // empty JSON object.
        if (readItems() == null || readItems().isEmpty()) {
            writeItems(false);
        } else {
            lootItems.putAll(readLootItems());
        }
    }

    public void writeItems(final boolean update) {
        // With update set, the file's contents replace the in-memory map before it is written
        // back.
        if (update) lootItems = readUpdatedLoot();

        try (FileWriter writer = new FileWriter(lootFile)) {
            writer.write(GSON.toJson(lootItems, Map.class));
            writer.flush();
        } catch (IOException e) {
            plugin.getLogger().severe("Error writing loot items to file!");
        }
    }

    /**
     * Gson returns null for an empty file, which becomes an empty map here; a read failure is
     * rethrown unchecked with no message.
     */
    public Map<?, ?> readItems() {
        Map<?, ?> data;

        try (FileReader reader = new FileReader(lootFile)) {
            data = GSON.fromJson(reader, Map.class);
        } catch (IOException e) {
            throw new RuntimeException();
        }

        if (data == null) data = new HashMap<>();
        return data;
    }

    public Map<String, List<LootItem>> readLootItems() {
        Map<String, List<LootItem>> items = new HashMap<>();
        List<LootItem> lootItems = new ArrayList<>();

        if (readItems() == null || readItems().isEmpty()) return items;

        Map<Object, Object> data = (Map) readItems();
        if (data.isEmpty()) return items;

        String mapKey = "";
        // Each section's items go into a list of their own, stored under that section's key.
        for (Map.Entry<Object, Object> entries : data.entrySet()) {
            mapKey = (String) entries.getKey();
            lootItems = new ArrayList<>();
            List<Object> mapValue = (List<Object>) entries.getValue();
            for (Object o : mapValue) {
                // Gson parses each list element, a JSON object, into a LinkedTreeMap keyed by the
                // LootItem field names.
                LinkedTreeMap linkedTreeMap = (LinkedTreeMap) o;
                String stack = (String) linkedTreeMap.get("lootItemStack");
                String internalName = (String) linkedTreeMap.get("internalName");
                // Untyped Gson parsing stores every JSON number as a Double, so weight and amount
                // are read as double and the amount is then narrowed to int, e.g. 3.0 becomes 3.
                double weight = (double) linkedTreeMap.get("weight");
                double amount = (double) linkedTreeMap.get("itemAmount");
                String command = (String) linkedTreeMap.get("itemCommand");
                LootItem lootItem = new LootItem(plugin, stack, internalName, weight, (int) amount, command);
                lootItems.add(lootItem);
            }
            items.put(mapKey, lootItems);
        }
        return items;
    }

    public Map<String, List<LootItem>> readUpdatedLoot() {
        Map<String, List<LootItem>> items = new HashMap<>();
        List<LootItem> lootItems = new ArrayList<>();

        Map<Object, Object> data = (Map) readItems();
        if (data.isEmpty()) return items;

        String mapKey = "";
        for (Map.Entry<Object, Object> entries : data.entrySet()) {
            mapKey = (String) entries.getKey();
            lootItems = new ArrayList<>();
            List<Object> mapValue = (List<Object>) entries.getValue();
            for (Object o : mapValue) {
                LinkedTreeMap linkedTreeMap = (LinkedTreeMap) o;
                String stack = (String) linkedTreeMap.get("lootItemStack");
                String internalName = (String) linkedTreeMap.get("internalName");
                double weight = (double) linkedTreeMap.get("weight");
                double amount = (double) linkedTreeMap.get("itemAmount");
                String command = (String) linkedTreeMap.get("itemCommand");
                LootItem lootItem = new LootItem(plugin, stack, internalName, weight, (int) amount, command);
                lootItems.add(lootItem);
            }
            items.put(mapKey, lootItems);
        }
        return items;
    }

    public void clearSection(String key) {
        // The key must name an existing section; the list is emptied but the key stays, so the
        // file keeps it as an empty array.
        lootItems.get(key).clear();
        writeItems(false);
    }

    public void clearSpecificItem(String key, int index) {
        if (lootItems == null) return;
        if (lootItems.isEmpty()) return;
        if (lootItems.get(key).isEmpty()) return;

        // Removing by index shifts later items down one place, and the index must lie within the
        // section's list.
        lootItems.get(key).remove(index);
        writeItems(false);
    }

    /**
     * Cumulative-weight pick: weights 1 and 3 total 4, and a draw of 2.5 drops to 1.5 after the
     * first item and to -1.5 after the second, which is returned.
     */
    public LootItem selectRandomItem(List<LootItem> items) {
        double weight = 0.0d;

        for (LootItem lootItem : items) {
            weight += lootItem.getWeight();
        }

        // The total weight must be positive, because Random.nextDouble(bound) rejects a bound of
        // zero or less.
        double selected = new Random().nextDouble(weight);

        for (LootItem lootItem : items) {
            selected -= lootItem.getWeight();
            if (selected <= 0.0d) return lootItem;
        }
        // Reached when rounding leaves the remainder above zero after the last item.
        return items.get(0);
    }
}
