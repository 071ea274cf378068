/*
 * Registers JsonHelper as Gson's adapter for a small class. Checks that an object becomes JSON
 * with its fields in declaration order and reads back equal, which @EqualsAndHashCode lets
 * assertEquals compare.
 */
package mike.mLib.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;

import org.junit.jupiter.api.Test;

class JsonHelperTest {

    @EqualsAndHashCode
    @AllArgsConstructor
    static class Score {
        String name;
        int points;
    }

    @Test
    void registeredTypeWritesAndReadsBack() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Score.class, new JsonHelper<Score>()).create();
        String json = gson.toJson(new Score("ann", 3));
        assertEquals("{\"name\":\"ann\",\"points\":3}", json);
        assertEquals(new Score("ann", 3), gson.fromJson(json, Score.class));
    }
}
