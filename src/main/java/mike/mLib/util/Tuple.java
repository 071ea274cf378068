package mike.mLib.util;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Three values kept together; Item.setKeys reads them as key, data type and value.
 */
@Getter
@AllArgsConstructor
public class Tuple<A, B, C> {
    /**
     * Read through the Lombok getters getA, getB and getC.
     */
    private A a;
    private B b;
    private C c;
}
