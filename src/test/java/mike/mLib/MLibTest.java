/*
 * Enables the plugin through the test launcher and checks that MLib keeps the enabled instance in
 * its static field and builds its command manager for that same plugin, then disables it even when
 * a check fails.
 */
package mike.mLib;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

import server.Launcher;

class MLibTest {

    @Test
    void enablingKeepsInstanceAndCreatesCommandManager() throws Exception {
        JavaPlugin plugin = Launcher.enable();
        try {
            assertSame(plugin, MLib.mLib);
            assertSame(plugin, MLib.mLib.getPaperCommandManager().getPlugin());
        } finally {
            Bukkit.getPluginManager().disablePlugin(plugin);
        }
    }
}
