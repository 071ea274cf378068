/*
 * Gson JsonSerializer whose serialize builds a new JsonObject and returns it with no members,
 * whatever object or type it is given.
 */
package mike.mLib.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class Serializer<T> implements JsonSerializer<T> {
    @Override
    public JsonElement serialize(Object o, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject jsonObject = new JsonObject();

        return jsonObject;
    }
}
