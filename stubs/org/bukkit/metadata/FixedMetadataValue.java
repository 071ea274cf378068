// Stand-in for Paper's org.bukkit.metadata.FixedMetadataValue.
package org.bukkit.metadata;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.plugin.Plugin;

@AllArgsConstructor
public class FixedMetadataValue {

    @Getter private final Plugin owningPlugin;
    private final Object value;

    /**
     * Paper also offers asInt and asString.
     */
    public Object value() {
        return value;
    }
}
