// Stand-in for Paper's org.bukkit.inventory.meta.ItemMeta: name, lore, model data and persistent data.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.persistence.PersistentDataContainer;

@ToString
@EqualsAndHashCode
public class ItemMeta implements Cloneable {

    private Component displayName;
    private List<Component> lore;
    /**
     * Null when unset in this stub; Paper's getter returns an int and throws IllegalStateException
     * when none is set.
     */
    @Getter @Setter private Integer customModelData;
    @Getter private PersistentDataContainer persistentDataContainer = new PersistentDataContainer();

    public Component displayName() {
        return displayName;
    }

    public void displayName(Component displayName) {
        this.displayName = displayName;
    }

    public List<Component> lore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void lore(List<Component> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    /**
     * The display name as legacy § text, empty when there is none.
     */
    public String getDisplayName() {
        return displayName == null ? "" : LegacyComponentSerializer.legacySection().serialize(displayName);
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.persistentDataContainer = new PersistentDataContainer(persistentDataContainer);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
