/*
 * Holds a named region of a world as two integer corners, with Lombok-made getters, setters and an
 * all-arguments constructor.
 */
package mike.mLib.util;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
public class Region {
    private String worldName;
    private String regionName;
    private int minX;
    private int minY;
    private int minZ;
    private int maxX;
    private int maxY;
    private int maxZ;
}
