package mike.mLib;

import co.aikar.commands.PaperCommandManager;

import lombok.Getter;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point that stores the running instance and creates the shared command manager.
 */
public final class MLib extends JavaPlugin {

    public static MLib mLib;
    @Getter private PaperCommandManager paperCommandManager;

    @Override
    public void onEnable() {
        // Set first so code run later in enable can reach the instance through the static field.
        MLib.mLib = this;

        paperCommandManager = new PaperCommandManager(this);
    }

    @Override
    public void onDisable() {
    }

}
