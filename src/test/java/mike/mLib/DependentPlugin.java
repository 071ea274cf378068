package mike.mLib;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * A plugin that uses mLib, named and given its data folder as the server would.
 */
public class DependentPlugin extends JavaPlugin {

    /**
     * Tests that write no files pass null as the folder.
     */
    public static DependentPlugin in(File dataFolder) {
        DependentPlugin plugin = new DependentPlugin();
        plugin.init("Dependent", dataFolder);
        return plugin;
    }
}
