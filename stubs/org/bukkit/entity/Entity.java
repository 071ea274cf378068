// Stand-in for Paper's org.bukkit.entity.Entity: a new one stands in its location's world.
package org.bukkit.entity;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;

public class Entity {

    private static final AtomicInteger ids = new AtomicInteger();

    @Getter private final UUID uniqueId = UUID.randomUUID();
    @Getter private final int entityId = ids.incrementAndGet();
    private final Location location;
    private final Map<String, FixedMetadataValue> metadata = new ConcurrentHashMap<>();

    public Entity(Location location) {
        this.location = location.clone();
        location.getWorld().getEntities().add(this);
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always false for plain entities in this stub; Paper reports true once the entity has died or
     * been removed.
     */
    public boolean isDead() {
        return false;
    }

    public boolean isValid() {
        return !isDead();
    }

    public void setMetadata(String key, FixedMetadataValue value) {
        metadata.put(key, value);
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    public FixedMetadataValue getMetadata(String key) {
        return metadata.get(key);
    }
}
