/*
 * Fluent builder for item stacks, plus static shortcuts. setMaterial must be called first, because
 * it creates the stack and the meta that every other setter edits. Edits stay on the held meta
 * until build writes it back onto the stack. buildHead chains the builder to make a player head
 * with a skin URL.
 */
package mike.mLib.util;

import com.destroystokyo.paper.profile.PlayerProfile;

import java.net.URI;
import java.util.List;
import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.profile.PlayerTextures;

public class Item {

    private ItemStack stack;
    /**
     * Edited in place by the setters and applied to the stack only in build.
     */
    private ItemMeta meta;

    public Item setMaterial(Material material) {
        this.stack = new ItemStack(material);
        this.meta = stack.getItemMeta();

        return this;
    }

    public Item setName(String name) {
        meta.displayName(StringUtil.fromString(name));
        return this;
    }

    public Item setLore(List<String> lore) {
        meta.lore(StringUtil.fromStringList(lore));
        return this;
    }


    public Item setHeadTexture(String url) {
        // The cast requires a material whose meta is SkullMeta, such as PLAYER_HEAD.
        SkullMeta skullMeta = (SkullMeta) meta;
        // A profile with a random UUID carries the skin, and a malformed URL surfaces as a
        // RuntimeException.
        PlayerProfile profile = Bukkit.createProfile(UUID.randomUUID());
        PlayerTextures textures = profile.getTextures();
        try {
            textures.setSkin(URI.create(url).toURL());
        } catch (Exception exception) {
            throw new RuntimeException();
        }

        profile.setTextures(textures);
        skullMeta.setPlayerProfile(profile);
        return this;
    }


    /**
     * Each tuple's first value is used as the key, its second as the data type and its third as
     * the value. The casts are unchecked, so mismatched types fail only when they are used.
     */
    public <A,B,C> Item setKeys(Tuple<A,B,C>... keys) {
        PersistentDataContainer pdc = meta.getPersistentDataContainer();
        for (Tuple<A,B,C> tuples : keys) {
            NamespacedKey key = (NamespacedKey) tuples.getA();
            PersistentDataType dataType = (PersistentDataType) tuples.getB();
            pdc.set(key, dataType, tuples.getC());
        }
        return this;
    }

    public Item setModelData(int data) {
        meta.setCustomModelData(data);
        return this;
    }

    public ItemStack build() {
        // Writes the meta back, and repeated calls return the same stack instance.
        stack.setItemMeta(meta);
        return stack;
    }




    public static ItemStack build(Material material, Component name, List<Component> lore) {
        ItemStack item = new ItemStack(material);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.displayName(name);
        itemMeta.lore(lore);
        item.setItemMeta(itemMeta);
        return item;
    }

    /**
     * Bare stack of one with default meta.
     */
    public static ItemStack b(Material material) {
        return new ItemStack(material);
    }


    public static ItemStack buildHead(String texture) {
        return new Item()
                .setMaterial(Material.PLAYER_HEAD)
                .setHeadTexture(texture)
                .build();
    }

}
