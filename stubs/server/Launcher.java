// Stand-in for the Paper server's start: enables the plugin that plugin.yml names, then disables it.
package server;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Launcher {

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = enable();
        Bukkit.getPluginManager().disablePlugin(plugin);
    }

    /**
     * Creates the class that main names, gives it its name and data folder, plugins/<name>/, and
     * enables it.
     */
    public static JavaPlugin enable() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Launcher.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File("plugins", name));
        Bukkit.getPluginManager().enablePlugin(plugin);
        Bukkit.getLogger().info(name + " v" + description.get("version") + " was enabled");
        return plugin;
    }
}
