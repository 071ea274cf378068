package mike.mLib;

import co.aikar.commands.PaperCommandManager;

import lombok.Getter;

import mike.mLib.inventory.InventoryListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point that stores the running instance, creates the shared command manager and
 * registers the menu click listener.
 */
public final class MLib extends JavaPlugin {

    public static MLib mLib;
    @Getter private PaperCommandManager paperCommandManager;

    @Override
    public void onEnable() {
        // Set first so code run later in enable can reach the instance through the static field.
        MLib.mLib = this;

        paperCommandManager = new PaperCommandManager(this);
        Bukkit.getPluginManager().registerEvents(new InventoryListener(), this);
    }

    @Override
    public void onDisable() {
    }

}
