/*
 * Pairs one key with one value: of wraps the pair in an anonymous instance, and add puts it into a
 * LinkedTreeMap, replacing any equal key.
 */
package mike.mLib.config;

import com.google.gson.internal.LinkedTreeMap;

public interface DE<K, V> {

    K key();
    V value();

    default void add(LinkedTreeMap<K, V> map) {
        map.put(key(), value());
    }

    static <K, V> DE<K, V> of(K key, V value) {
        return new DE<>(){
            @Override
            public K key() {
                return key;
            }
            @Override
            public V value() {
                return value;
            }
        };
    }
}
