/*
 * Loot-table entries and the item tags that describe them. stackToLootItem writes weight, amount
 * and command into an item's persistent data under the plugin's namespace. fromItemStack reads
 * those tags back, serializes the stack with ItemSerializer and uses the color-stripped display
 * name as the internal name. cleanItem removes the tags again. All three methods build the same
 * three keys, so the key names must stay in step across them.
 */
package mike.mLib.util;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

public class LootItem {

    /**
     * When built through fromItemStack, holds the string that ItemSerializer.itemStackToBase64
     * produced for the stack.
     */
    @Getter
    @Setter
    private String lootItemStack;
    @Getter
    @Setter
    private String internalName;
    @Getter
    @Setter
    private double weight;
    @Getter
    @Setter
    private int itemAmount;
    @Getter
    @Setter
    private String itemCommand;

    public LootItem(Plugin plugin, String lootItemStack, String internalName, double weight, int itemAmount, String itemCommand) {
        this.lootItemStack = lootItemStack;
        this.internalName = internalName;
        this.weight = weight;
        this.itemAmount = itemAmount;
        this.itemCommand = itemCommand;
    }

    public static LootItem fromItemStack(Plugin plugin ,ItemStack stack) {
        ItemMeta meta = stack.getItemMeta();
        final NamespacedKey WEIGHT_KEY = new NamespacedKey(plugin, "MLOOT_WEIGHT");
        final NamespacedKey AMOUNT_KEY = new NamespacedKey(plugin, "LOOT_AMOUNT");
        final NamespacedKey COMMAND_KEY = new NamespacedKey(plugin, "LOOT_COMMAND");

        PersistentDataContainer pdc = meta.getPersistentDataContainer();
        // Unboxed straight into primitives, so the weight and amount tags must be present. The
        // command may be null.
        double weight = pdc.get(WEIGHT_KEY, PersistentDataType.DOUBLE);
        int amount = pdc.get(AMOUNT_KEY, PersistentDataType.INTEGER);
        String command = pdc.get(COMMAND_KEY, PersistentDataType.STRING);
        // Legacy color codes are stripped, so the internal name is plain text.
        String internalName = ChatColor.stripColor(stack.getItemMeta().getDisplayName());
        // The stack is serialized with its loot tags still attached.
        return new LootItem(plugin, ItemSerializer.itemStackToBase64(stack), internalName, weight, amount, command);
    }

    public static void cleanItem(Plugin plugin, ItemStack stack) {
        ItemMeta meta = stack.getItemMeta();
        PersistentDataContainer pdc = meta.getPersistentDataContainer();
        final NamespacedKey WEIGHT_KEY = new NamespacedKey(plugin, "MLOOT_WEIGHT");
        final NamespacedKey AMOUNT_KEY = new NamespacedKey(plugin, "LOOT_AMOUNT");
        final NamespacedKey COMMAND_KEY = new NamespacedKey(plugin, "LOOT_COMMAND");

        pdc.remove(WEIGHT_KEY);
        pdc.remove(AMOUNT_KEY);
        pdc.remove(COMMAND_KEY);

        // Also removes every key whose namespace contains supervisor, whichever plugin owns it.
        for (NamespacedKey key : pdc.getKeys()) {
            if (!key.getNamespace().contains("supervisor")) {
                continue;
            }
            pdc.remove(key);
        }

        // getItemMeta returns a copy, so the meta must be written back for the removals to take
        // effect.
        stack.setItemMeta(meta);
    }

    public static void stackToLootItem(Plugin plugin, ItemStack stack, double weight, int itemAmount, String itemCommand) {
        ItemMeta meta = stack.getItemMeta();

        PersistentDataContainer pdc = meta.getPersistentDataContainer();
            final NamespacedKey WEIGHT_KEY = new NamespacedKey(plugin, "MLOOT_WEIGHT");
            final NamespacedKey AMOUNT_KEY = new NamespacedKey(plugin, "LOOT_AMOUNT");
            final NamespacedKey COMMAND_KEY = new NamespacedKey(plugin, "LOOT_COMMAND");
            // Existing values under these keys are overwritten, so calling again updates the
            // entry.
            pdc.set(WEIGHT_KEY, PersistentDataType.DOUBLE, weight);
            pdc.set(AMOUNT_KEY, PersistentDataType.INTEGER, itemAmount);
            pdc.set(COMMAND_KEY, PersistentDataType.STRING, itemCommand);

        stack.setItemMeta(meta);
    }

}
