/*
 * Callback that receives the player and the current menu when a page change is triggered.
 */
package mike.mLib.inventory;

import org.bukkit.entity.Player;

public interface InventoryAction {

    void nextPage(Player player, AbstractInventory current);
}
