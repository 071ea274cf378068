/*
 * Turns an item stack into Base64 text of its serialized bytes, so it can be stored as a string.
 */
package mike.mLib.util;

import java.util.Base64;

import org.bukkit.inventory.ItemStack;

public class ItemSerializer {

    public static String itemStackToBase64(ItemStack stack) {
        return Base64.getEncoder().encodeToString(stack.serializeAsBytes());
    }
}
