// Stand-in for Paper's org.bukkit.NamespacedKey: namespace and key, lower-cased as the server does.
package org.bukkit;

import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import org.bukkit.plugin.Plugin;

@Getter
@EqualsAndHashCode
public final class NamespacedKey {

    private final String namespace;
    private final String key;

    /**
     * Paper rejects invalid characters here; this stub only lower-cases them.
     */
    public NamespacedKey(String namespace, String key) {
        this.namespace = namespace.toLowerCase(Locale.ROOT);
        this.key = key.toLowerCase(Locale.ROOT);
    }

    public NamespacedKey(Plugin plugin, String key) {
        this(plugin.getName(), key);
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
