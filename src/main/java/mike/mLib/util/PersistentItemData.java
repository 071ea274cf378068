/*
 * Stores DataClass objects in Bukkit persistent data as byte arrays. toPrimitive writes them with
 * Java serialization, and fromPrimitive reads them back through an ObjectInputStream guarded by
 * FILTER, which checks each class in the stream before it is built. Neither direction keeps state,
 * so one shared INSTANCE serves every call.
 */
package mike.mLib.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;

import org.apache.commons.lang3.SerializationUtils;
import org.bukkit.persistence.PersistentDataAdapterContext;
import org.bukkit.persistence.PersistentDataType;
import org.jetbrains.annotations.NotNull;

public class PersistentItemData implements PersistentDataType<byte[], DataClass> {
    /**
     * Holds no per-instance state, so this one shared object can be passed wherever this data type
     * is needed.
     */
    public static PersistentItemData INSTANCE = new PersistentItemData();
    // Only data classes, enums and the JDK's own classes are read back from stored bytes.
    private static final ObjectInputFilter FILTER = info -> {
        Class<?> type = info.serialClass();
        while (type != null && type.isArray()) type = type.getComponentType();
        // A null class means the filter is checking stream limits such as depth or reference count
        // rather than a class, so that check passes.
        if (type == null || type.isPrimitive() || type.isEnum() || DataClass.class.isAssignableFrom(type)
                || type.getModule() == Object.class.getModule()) return ObjectInputFilter.Status.ALLOWED;
        return ObjectInputFilter.Status.REJECTED;
    };

    @Override
    public @NotNull Class<byte[]> getPrimitiveType() {
        return byte[].class;
    }

    @Override
    public @NotNull Class<DataClass> getComplexType() {
        return DataClass.class;
    }

    @Override
    public byte @NotNull [] toPrimitive(@NotNull DataClass dataClass, @NotNull PersistentDataAdapterContext persistentDataAdapterContext) {
        return SerializationUtils.serialize(dataClass);
    }

    @Override
    public @NotNull DataClass fromPrimitive(byte @NotNull [] bytes, @NotNull PersistentDataAdapterContext persistentDataAdapterContext) {
        try{
            InputStream stream = new ByteArrayInputStream(bytes);
            ObjectInputStream inputStream = new ObjectInputStream(stream);
            // The filter must be set before readObject, and every class met while reading goes
            // through it, nested ones included.
            inputStream.setObjectInputFilter(FILTER);
            return (DataClass) inputStream.readObject();
        } catch (IOException | ClassNotFoundException e){
            throw new RuntimeException();
        }

    }
}
