/*
 * Tracks a time-limited cooldown per UUID. Times are in milliseconds, matching
 * System.currentTimeMillis.
 */
package mike.mLib.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;

public class GenericCooldown {

    @Getter
    public Map<UUID, GenericCooldown> cooldownMap = new HashMap<>();
    @Getter
    private long startTime;
    @Getter
    private long cooldown;

    public GenericCooldown(UUID uuid, long startTime, long cooldown) {
        this.startTime = startTime;
        this.cooldown = cooldown;
        // Each instance registers itself in its own map under the given UUID.
        this.cooldownMap.put(uuid, this);
    }

    public boolean isOnCooldown(UUID uuid) {
        GenericCooldown genericCooldown = cooldownMap.get(uuid);
        if (genericCooldown == null) {
            return false;
        }

        long startTime = genericCooldown.getStartTime();
        long currentTime = System.currentTimeMillis();

        // The test is strictly greater. With start 1000 and cooldown 500, time 1500 is still on
        // cooldown, while 1501 expires and removes the entry so later checks return false at once.
        if (currentTime - startTime > genericCooldown.getCooldown()) {
            cooldownMap.remove(uuid);
            return false;
        }
        return true;
    }

}
