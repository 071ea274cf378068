/*
 * Stores a JSON array in the data folder's mconf directory, or in a subfolder of it, and reads the
 * array back as a list. writeObjectsToFile reads the current array, appends its arguments and
 * rewrites the file, while overwriteData replaces the content outright. getFileData, dataMap and
 * getObject re-read the file on every call. Each instance also keeps its own UUID-to-config
 * registry.
 */
package mike.mLib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class JsonConfig implements ConfigDataMap {

    private Plugin plugin;
    private File jsonFile;

    public String folder;

    public Gson GSON = new GsonBuilder().setPrettyPrinting().excludeFieldsWithoutExposeAnnotation().create();

    private final Map<UUID, JsonConfig> playerStorageMap = new HashMap<>();

    public JsonConfig(final Plugin plugin, final String fileName) {
        this.plugin = plugin;
        jsonFile = new File(plugin.getDataFolder() + "/mconf", fileName + ".json");

        if (!jsonFile.getParentFile().exists()) jsonFile.getParentFile().mkdirs();

        if (!jsonFile.exists()) {
            try {
                jsonFile.createNewFile();
            } catch (IOException e) {
                plugin.getLogger().info("Error generating default file!");
            }
        }
    }

    public JsonConfig(final Plugin plugin, final String folder, final String fileName, final boolean dataMap) {
        this.plugin = plugin;
        this.folder = folder;

        jsonFile = new File(plugin.getDataFolder() + "/mconf/" + folder, fileName + ".json");

        if (!jsonFile.getParentFile().exists()) jsonFile.getParentFile().mkdirs();

        if (!jsonFile.exists()) {
            try {
                jsonFile.createNewFile();
            } catch (IOException e) {
                plugin.getLogger().info("Error generating default file!");
            }
        }

        // Writes the data map only while the file holds no data yet, so it is written once.
        if (dataMap && (getFileData() == null || getFileData().isEmpty())) {
            // Java picks the no-argument dataMap over the inherited varargs one; it runs during
            // construction, and on a fresh file it appends an empty map unless a subclass
            // overrides it.
            writeObjectsToFile(dataMap());
        }
    }

    /**
     * Truncates whatever file is passed, so getFileData then returns null if that file is this
     * config's own.
     */
    public void clearData(final File file) {
        if (file == null) return;

        try (FileWriter writer = new FileWriter(file)) {
            writer.write("");
            writer.flush();
        } catch (IOException e) {
            plugin.getLogger().info("Error clearing data...");
        }
    }

    public <K, V> Map<K, V> dataMap() {
        // Treats element 0 of the file's list as the data map; an empty file or list gives an
        // empty map.
        List<Object> data = getFileData();
        return data != null && !data.isEmpty() ? (Map<K, V>) data.get(0) : new HashMap<>();
    }

    public <T> void writeObjectsToFile(final T... obj) {
        List<T> existingData = new ArrayList<>();

        // With a file holding [a], writeObjectsToFile(b, c) writes [a, b, c]; an empty file reads
        // as null, so the list starts empty.
        if (jsonFile.exists() && getFileData() != null) existingData = getFileData();

        for (T o : obj) {
            existingData.add(o);
        }
        try (FileWriter writer = new FileWriter(jsonFile)) {
            writer.write(GSON.toJson(existingData, List.class));
            writer.flush();
        } catch (IOException e) {
            Bukkit.getLogger().info("ERROR WRITING TO JSON");
        }
    }

    public <T> void overwriteData(final T... data) {
        try (FileWriter writer = new FileWriter(jsonFile)) {
            // The varargs array serialises as a JSON array, so the file ends up holding only the
            // given items.
            writer.write(GSON.toJson(data));
            writer.flush();
        } catch (IOException e) {
            plugin.getLogger().info("Error overwriting data!");
        }
    }

    public <T> List<T> getFileData() {
        if (!jsonFile.exists()) return new ArrayList<>();

        try (FileReader reader = new FileReader(jsonFile)) {
            // An empty file gives null rather than an empty list, which is why callers check for
            // null.
            return GSON.fromJson(reader, List.class);
        } catch (IOException e) {
            throw new RuntimeException();
        }
    }

    public <T> T getObject() {
        List<JsonObject> list = new ArrayList<>();

        try (FileReader reader = new FileReader(jsonFile)) {
            // An empty file parses as JSON null and gives an empty list.
            JsonElement data = JsonParser.parseReader(reader);
            // Each array element must be a JSON object or getAsJsonObject throws; a top-level
            // value that is not an array leaves the list empty.
            if (data.isJsonArray()) data.getAsJsonArray().forEach(element -> list.add(element.getAsJsonObject()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The result is a List of JsonObject, whatever T the caller asks for.
        return (T) list;
    }

    /**
     * The registry belongs to this instance: registering a UUID again replaces its config, and
     * instance returns null for an unknown UUID.
     */
    public void register(final UUID uuid, final JsonConfig jsonConfig) {
        playerStorageMap.put(uuid, jsonConfig);
    }

    public JsonConfig instance(final UUID uuid) {
        return playerStorageMap.get(uuid);
    }

}
