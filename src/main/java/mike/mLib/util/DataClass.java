package mike.mLib.util;

import java.io.Serializable;

/**
 * Base for data that plugins keep on items through PersistentItemData.
 */
public abstract class DataClass implements Serializable {
}
