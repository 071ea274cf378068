// Stand-in for Paper's org.bukkit.persistence.PersistentDataAdapterContext.
package org.bukkit.persistence;

public interface PersistentDataAdapterContext {

    PersistentDataContainer newPersistentDataContainer();
}
