/*
 * Concrete menu with no behavior beyond the base class, used for plain pages.
 */
package mike.mLib.inventory;

public class BlankPage extends AbstractInventory {


    public BlankPage(String title, int size, boolean paged) {
        super(title, size, paged);
    }
}
