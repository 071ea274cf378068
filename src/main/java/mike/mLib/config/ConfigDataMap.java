/*
 * Builds an insertion-ordered LinkedTreeMap from DE entries, where a later entry with an equal key
 * replaces the earlier one.
 */
package mike.mLib.config;

import com.google.gson.internal.LinkedTreeMap;

public interface ConfigDataMap<K, V> {

    default LinkedTreeMap<K, V> dataMap(DE<K, V>... entries) {
        LinkedTreeMap<K, V> data = new LinkedTreeMap<>();
        for (DE<K, V> entry : entries) {
            entry.add(data);
        }
        return data;
    }
}
