/*
 * Base class for chest-style menus that act as their own InventoryHolder. The constructor creates
 * the Bukkit inventory with this object as its holder, so the menu can be recovered from the
 * inventory's holder. Paged menus start at page 1 and keep their sibling pages in a map keyed by
 * each page's own page number. Item stacks map to suppliers of InventoryAction handlers.
 */
package mike.mLib.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import lombok.Getter;
import lombok.Setter;

import mike.mLib.util.StringUtil;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class AbstractInventory implements InventoryHolder {


    @Getter
    @Setter
    protected Inventory inventory;
    @Getter
    @Setter
    protected String title;
    @Getter
    @Setter
    protected int size;
    @Getter
    @Setter
    protected int page;
    @Getter
    @Setter
    protected boolean paged;
    @Getter
    @Setter
    protected Map<Integer, AbstractInventory> pages = new HashMap<>();
    /**
     * Keyed by ItemStack, so lookups depend on ItemStack equality, and setAction with an equal
     * stack replaces the earlier supplier.
     */
    @Getter
    protected Map<ItemStack, Supplier<InventoryAction>> actions = new HashMap<>();

    /**
     * Size goes straight to Bukkit.createInventory, so it must be a size Bukkit accepts for a
     * chest inventory.
     */
    public AbstractInventory(String title, int size, boolean paged) {
        this.title = title;
        this.size = size;
        this.paged = paged;
        this.inventory = Bukkit.createInventory(this, size, title);

        if (paged) {
            // Non-paged menus leave page at its default of 0.
            this.page = 1;
        }
    }

    public void addPage(AbstractInventory abstractInventory) {
        // Keyed by the given menu's page field, so that page must be set before adding it, and a
        // second menu with the same number replaces the first.
        this.pages.put(abstractInventory.page, abstractInventory);
    }

    public void setNextPage() {
        ItemStack nextPage = new ItemStack(Material.BARRIER);
        ItemMeta meta = nextPage.getItemMeta();
        meta.displayName(StringUtil.fromString("Next Page"));
        nextPage.setItemMeta(meta);
        // Puts the button in the last slot, for example slot 26 for a size of 27.
        inventory.setItem(size - 1, nextPage);
    }

    public AbstractInventory getPage(int page) {
        // Returns null when no page is stored under that number.
        return pages.get(page);
    }

    public void setAction(ItemStack stack, Supplier<InventoryAction> action) {
        actions.put(stack, action);
    }


}
