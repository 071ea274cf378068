// Stand-in for Paper's org.bukkit.persistence.PersistentDataType, with the primitive types mLib uses.
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {

    PersistentDataType<Double, Double> DOUBLE = primitive(Double.class);
    PersistentDataType<Integer, Integer> INTEGER = primitive(Integer.class);
    PersistentDataType<String, String> STRING = primitive(String.class);

    Class<P> getPrimitiveType();

    Class<C> getComplexType();

    P toPrimitive(C complex, PersistentDataAdapterContext context);

    C fromPrimitive(P primitive, PersistentDataAdapterContext context);

    private static <T> PersistentDataType<T, T> primitive(Class<T> type) {
        return new PersistentDataType<>() {
            public Class<T> getPrimitiveType() {
                return type;
            }

            public Class<T> getComplexType() {
                return type;
            }

            public T toPrimitive(T complex, PersistentDataAdapterContext context) {
                return complex;
            }

            public T fromPrimitive(T primitive, PersistentDataAdapterContext context) {
                return primitive;
            }
        };
    }
}
