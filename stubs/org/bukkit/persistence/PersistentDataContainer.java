// Stand-in for Paper's org.bukkit.persistence.PersistentDataContainer: keeps each value in its primitive form.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.bukkit.NamespacedKey;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class PersistentDataContainer {

    private static final PersistentDataAdapterContext CONTEXT = PersistentDataContainer::new;
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public PersistentDataContainer(PersistentDataContainer other) {
        values.putAll(other.values);
    }

    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
        // Paper rejects a null value; this stub stores it, so has turns true and get gives null.
        values.put(key, type.toPrimitive(value, CONTEXT));
    }

    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
        Object primitive = values.get(key);
        return primitive == null ? null : type.fromPrimitive(type.getPrimitiveType().cast(primitive), CONTEXT);
    }

    public boolean has(NamespacedKey key) {
        return values.containsKey(key);
    }

    public void remove(NamespacedKey key) {
        values.remove(key);
    }

    /**
     * A copy, as on the server.
     */
    public Set<NamespacedKey> getKeys() {
        return new HashSet<>(values.keySet());
    }
}
