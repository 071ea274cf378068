package mike.mLib.config;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Hands both directions to a plain Gson, as the context would hand a type registered with this
 * helper straight back to it.
 */
public class JsonHelper<T> implements JsonSerializer<T>, JsonDeserializer<T> {

    private static final Gson GSON = new Gson();

    @Override
    public JsonElement serialize(Object o, Type type, JsonSerializationContext jsonSerializationContext) {
        // Without a type, Gson uses the object's runtime class.
        return GSON.toJsonTree(o);
    }

    @Override
    public T deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        return GSON.fromJson(jsonElement, type);
    }
}
