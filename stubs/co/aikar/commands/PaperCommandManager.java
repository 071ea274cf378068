// Stand-in for ACF's co.aikar.commands.PaperCommandManager: holds the plugin whose commands it would register.
package co.aikar.commands;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.plugin.Plugin;

@Getter
@AllArgsConstructor
public class PaperCommandManager {

    private final Plugin plugin;
}
