// Stand-in for Paper's org.bukkit.plugin.java.JavaPlugin: the server names it and gives it a data folder through init.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import lombok.Getter;

import org.bukkit.plugin.Plugin;

@Getter
public abstract class JavaPlugin implements Plugin {

    private String name;
    private File dataFolder;
    private Logger logger;

    /**
     * The server's part, done before onEnable.
     */
    public final void init(String name, File dataFolder) {
        this.name = name;
        this.dataFolder = dataFolder;
        this.logger = Logger.getLogger(name);
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
