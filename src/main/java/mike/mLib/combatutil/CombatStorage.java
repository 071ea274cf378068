/*
 * Tracks combat tags by player UUID: tagPlayer starts or restarts a tag, unTagPlayer clears it
 * once its duration has passed, and startCombatTask repeats that check each second for every
 * tagged player who is online.
 */
package mike.mLib.combatutil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import mike.mLib.util.MessageUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CombatStorage {

    /**
     * One tag per player, and entries leave only through unTagPlayer.
     */
    public Map<UUID, CombatTag> tagMap = new HashMap<>();

    /**
     * tagTime is the tag's duration in milliseconds, stored as tagExpireTime; only a first tag
     * sends the message, while a repeat tag silently restarts the clock.
     */
    public void tagPlayer(final Player player, final long tagTime) {
        if (!tagMap.containsKey(player.getUniqueId())) {
            CombatTag combatTag = new CombatTag(player.getUniqueId(), System.currentTimeMillis(), tagTime);
            tagMap.put(player.getUniqueId(), combatTag);
            MessageUtil.sendUrgentMessage(player, "You have been combat tagged!");
        } else {
            CombatTag combatTag = tagMap.get(player.getUniqueId());
            combatTag.setTagTime(System.currentTimeMillis());
            combatTag.setTagExpireTime(tagTime);
        }
    }

    public void unTagPlayer(final Player player) {
        long currentTime = System.currentTimeMillis();

        if (!tagMap.containsKey(player.getUniqueId())) return;

        CombatTag tag = tagMap.get(player.getUniqueId());
        long tagStartTime = tag.getTagTime();
        long tagExpireTime = tag.getTagExpireTime();

        // Compares elapsed time with the duration: tagged at 10,000 ms for 15,000 ms, the tag
        // clears at 25,000 ms or later.
        if (currentTime - tagStartTime >= tagExpireTime) {
            tagMap.remove(player.getUniqueId());
            MessageUtil.sendNormalMessage(player, "You are no longer combat tagged!");
        }
    }

    public void startCombatTask(final Plugin plugin) {
        Bukkit.getScheduler().runTaskTimer(plugin, () -> {
            // Iterate over a copy, since unTagPlayer may remove entries
            for (UUID uuid : new ArrayList<>(tagMap.keySet())) {
                Player player = Bukkit.getPlayer(uuid);
                // Offline players are skipped and keep their entry until a check runs while they
                // are online.
                if (player == null) continue;
                unTagPlayer(player);
            }
        }, 20L, 20L);
    }
}
