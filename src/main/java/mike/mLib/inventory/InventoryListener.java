package mike.mLib.inventory;

import java.util.function.Supplier;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Runs the action kept for a clicked stack in an mLib menu and cancels that click.
 */
public class InventoryListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // The menu is the clicked inventory's holder, as AbstractInventory hands itself in.
        if (!(event.getInventory().getHolder() instanceof AbstractInventory menu)) return;

        // Actions are keyed by the clicked stack itself; a stack with no action returns here
        // before the cancel, so that click goes through.
        Supplier<InventoryAction> action = menu.getActions().get(event.getCurrentItem());
        if (action == null) return;

        event.setCancelled(true);
        action.get().nextPage((Player) event.getWhoClicked(), menu);
    }
}
