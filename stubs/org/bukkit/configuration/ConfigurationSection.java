// Stand-in for Paper's org.bukkit.configuration.ConfigurationSection: values under dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigurationSection {

    protected final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String path) {
        return get(path) != null;
    }

    /**
     * In Paper an empty path gives this section and a missing value falls back to the defaults;
     * this stub does a plain lookup and has no defaults.
     */
    public Object get(String path) {
        int dot = path.indexOf('.');
        Object value = values.get(dot < 0 ? path : path.substring(0, dot));
        if (dot < 0) return value;
        return value instanceof ConfigurationSection section ? section.get(path.substring(dot + 1)) : null;
    }

    /**
     * Makes the sections on the way; null removes the value.
     */
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot >= 0) {
            Object child = values.get(path.substring(0, dot));
            ConfigurationSection section = child instanceof ConfigurationSection found ? found : createSection(path.substring(0, dot));
            section.set(path.substring(dot + 1), value);
        } else if (value == null) {
            values.remove(path);
        } else {
            values.put(path, value);
        }
    }

    public ConfigurationSection createSection(String path) {
        ConfigurationSection section = new ConfigurationSection();
        set(path, section);
        return section;
    }

    /**
     * Sections as plain maps, as they are written.
     */
    protected Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        values.forEach((key, value) -> map.put(key, value instanceof ConfigurationSection section ? section.toMap() : value));
        return map;
    }

    /**
     * Maps as sections, as they are read.
     */
    protected void fromMap(Map<?, ?> map) {
        map.forEach((key, value) -> {
            if (value instanceof Map<?, ?> child) createSection(key.toString()).fromMap(child);
            else values.put(key.toString(), value);
        });
    }
}
