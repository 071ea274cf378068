/*
 * Enables mLib before each test so that clicks reach InventoryListener, and disables it
 * afterwards. Then fires click events on a paged 18-slot menu. A click on a stack with a stored
 * action cancels the event and runs the action with the clicker and the menu. A click on a stack
 * without one leaves the event untouched.
 */
package mike.mLib.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.Launcher;

class AbstractInventoryTest {

    JavaPlugin mLib;
    Player player = new Player("Steve", new Location(new World("menus"), 0, 64, 0));
    BlankPage menu = new BlankPage("Shop", 18, true);

    @BeforeEach
    void enable() throws Exception {
        mLib = Launcher.enable();
    }

    @AfterEach
    void disable() {
        Bukkit.getPluginManager().disablePlugin(mLib);
    }

    @Test
    void clickOnStackWithActionRunsItForThatPlayerAndMenu() {
        BlankPage second = new BlankPage("Shop 2", 18, true);
        // getPage(2) finds a page by this number, so it must be set before the action runs.
        second.setPage(2);
        menu.addPage(second);
        ItemStack arrow = new ItemStack(Material.DIAMOND);
        menu.getInventory().setItem(0, arrow);
        // The supplier is called at click time, and the returned action gets the player and the
        // menu clicked; here it opens the added page 2.
        menu.setAction(arrow, () -> (who, current) -> who.openInventory(current.getPage(2).getInventory()));

        InventoryClickEvent click = new InventoryClickEvent(player, menu.getInventory(), 0);
        Bukkit.getPluginManager().callEvent(click);
        assertTrue(click.isCancelled());
        assertSame(second.getInventory(), player.getOpenInventory());
    }

    @Test
    void pagedMenuPlacesNextPageButtonAndClickWithoutActionRunsNothing() {
        assertTrue(menu.isPaged());
        assertEquals(1, menu.getPage());
        // No page 3 was added, so the lookup gives null.
        assertNull(menu.getPage(3));

        menu.setNextPage();
        // Slot 17 is the last of 18, where setNextPage puts its button.
        ItemStack button = menu.getInventory().getItem(17);
        assertEquals(Material.BARRIER, button.getType());
        assertEquals("Next Page", button.getItemMeta().getDisplayName());

        InventoryClickEvent click = new InventoryClickEvent(player, menu.getInventory(), 17);
        Bukkit.getPluginManager().callEvent(click);
        // The button has no entry in the menu's action map, so the listener returns before
        // cancelling and nothing is opened.
        assertFalse(click.isCancelled());
        assertNull(player.getOpenInventory());
    }
}
