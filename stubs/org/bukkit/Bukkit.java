// Stand-in for Paper's org.bukkit.Bukkit: the one server of this JVM, with its worlds, scheduler and plugins.
package org.bukkit;

import com.destroystokyo.paper.profile.PlayerProfile;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static final Map<String, World> worlds = new ConcurrentHashMap<>();
    @Getter private static final BukkitScheduler scheduler = new BukkitScheduler();
    @Getter private static final PluginManager pluginManager = new PluginManager();
    @Getter private static final Logger logger = Logger.getLogger("Minecraft");

    public static World getWorld(String name) {
        return worlds.get(name.toLowerCase(Locale.ROOT));
    }

    /**
     * A player is online while it stands in one of the server's worlds.
     */
    public static Player getPlayer(UUID uuid) {
        return worlds.values().stream().flatMap(world -> world.getEntities().stream())
                .filter(entity -> entity instanceof Player && entity.getUniqueId().equals(uuid))
                .map(Player.class::cast).findFirst().orElse(null);
    }

    /**
     * The title is ignored in this stub, unlike Paper, where it names the inventory view.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size < 9 || size > 54 || size % 9 != 0) {
            throw new IllegalArgumentException("Chest inventory size must be a multiple of 9 from 9 to 54, not " + size);
        }
        return new Inventory(owner, size);
    }

    public static PlayerProfile createProfile(UUID uuid) {
        return new PlayerProfile(uuid);
    }
}
