/*
 * Wraps a YAML file under the plugin's data folder, in the given folder and with the given name,
 * and loads it once in the constructor; each write method sets a key, then saves and reloads the
 * file.
 */
package mike.mLib.config;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import lombok.Getter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

@Getter
public abstract class YamlConfig {

    protected Plugin plugin;
    protected File configFile;
    protected YamlConfiguration yamlConfiguration;

    public YamlConfig(final Plugin plugin, final String folder, final String fileName) {
        this.plugin = plugin;
        configFile = new File(plugin.getDataFolder() + "/" + folder, fileName + ".yml");
        yamlConfiguration = YamlConfiguration.loadConfiguration(configFile);
    }

    public <T> void addEntry(final String key, final T entry) {
        // Existing keys are left untouched, so this only fills in missing values.
        if (yamlConfiguration.contains(key)) return;

        yamlConfiguration.set(key, entry);
        save();
    }

    public <K, V> void addMapEntry(final String sectionName, final Map<K, V> map) {
        // createSection replaces any section of that name, and the map is stored under
        // sectionName.data.
        ConfigurationSection section = yamlConfiguration.createSection(sectionName);

        section.set("data", map);
        save();
    }

    public <T> T getConfigEntry(final String key) {
        return (T) yamlConfiguration.get(key);
    }

    public <T> void replaceEntry(final String key, final T val) {
        // Only keys that already have a value are replaced.
        if (yamlConfiguration.get(key) == null) return;

        yamlConfiguration.set(key, val);
        save();
    }

    private void save() {
        try {
            yamlConfiguration.save(configFile);
            // Reloading after the save makes memory match what was written to disk.
            yamlConfiguration.load(configFile);
        } catch (IOException | InvalidConfigurationException e) {
            plugin.getLogger().severe("Error saving new config file! " + configFile.getName());
        }
    }

}
