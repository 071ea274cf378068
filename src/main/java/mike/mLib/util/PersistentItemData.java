package mike.mLib.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import org.apache.commons.lang3.SerializationUtils;
import org.bukkit.persistence.PersistentDataAdapterContext;
import org.bukkit.persistence.PersistentDataType;
import org.jetbrains.annotations.NotNull;

public class PersistentItemData implements PersistentDataType<byte[], DataClass> {
    public static PersistentItemData INSTANCE = new PersistentItemData();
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
            return (DataClass) inputStream.readObject();
        } catch (IOException | ClassNotFoundException e){
            throw new RuntimeException();
        }

    }
}
