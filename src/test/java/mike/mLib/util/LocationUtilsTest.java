package mike.mLib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LocationUtilsTest {

    World world = new World("plains");

    /**
     * A stone floor at y 0 from -10 to 10 on x and z.
     */
    @BeforeEach
    void buildFloor() {
        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) {
                world.getBlockAt(x, 0, z).setType(Material.STONE);
            }
        }
    }

    Location at(double x, double y, double z) {
        return new Location(world, x, y, z);
    }

    @Test
    void radiusScansCoverTheWholeRadius() {
        // Radius 2 gives the 5 × 5 floor square under the point, corners included, so the scan
        // covers a square rather than a circle.
        List<Block> blocks = LocationUtils.getBlocksInRadius(at(0.5, 1, 0.5), 2);
        assertEquals(25, blocks.size());
        assertTrue(blocks.contains(world.getBlockAt(2, 0, 2)) && blocks.contains(world.getBlockAt(-2, 0, -2)));

        assertEquals(25, LocationUtils.getBlocksInRadiusSameY(at(0, 0, 0), false, 2).size());
        assertEquals(25, LocationUtils.getBlocksInRadiusSameY(at(0, 1, 0), true, 2).size());
        assertEquals(0, LocationUtils.getBlocksInRadiusSameY(at(0, 1, 0), false, 2).size());
        // A ring of radius 2 is the edge of the 5 × 5 square: 25 − 9 = 16 blocks.
        assertEquals(16, LocationUtils.getBlocksInRing(at(0, 0, 0), 2).size());
    }

    @Test
    void regionsAreInclusiveAndFindTheirGround() {
        // The corners may come in either order; x −3.5 floors to block −4, giving min (−4, 0, −3)
        // and max (3, 5, 3).
        Region region = LocationUtils.createRegion(at(3, 5, -3), at(-3.5, 0, 3), "arena");
        assertEquals(List.of(-4, 0, -3, 3, 5, 3), List.of(region.getMinX(), region.getMinY(), region.getMinZ(),
                region.getMaxX(), region.getMaxY(), region.getMaxZ()));

        assertTrue(LocationUtils.isInRegion(at(3, 5, 3), region));
        // The max is compared as a raw coordinate, so x 3.5 is outside even though it lies in
        // block 3.
        assertFalse(LocationUtils.isInRegion(at(3.5, 5, 3), region));
        // World names match regardless of case.
        region.setWorldName("PLAINS");
        assertTrue(LocationUtils.isInRegion(at(0, 0, 0), region));
        assertFalse(LocationUtils.isInRegion(new Location(new World("nether"), 0, 0, 0), region));

        assertTrue(LocationUtils.isSameLocation(at(1.5, 2, 3), at(1.5, 2, 3)));
        assertFalse(LocationUtils.isSameLocation(at(1.5, 2, 3), at(1.25, 2, 3)));

        Location ground = LocationUtils.selectRandomLocationInRegion(region);
        // The pick stands one block above the stone floor and is centred by +0.5, which the −0.5
        // shift below undoes before the region check.
        assertEquals(1.5, ground.getY());
        assertTrue(LocationUtils.isInRegion(ground.clone().add(-0.5, 0, -0.5), region));
        assertEquals(Material.STONE, ground.clone().add(0, -1, 0).getBlock().getType());

        // Inclusive counts: y 0..5 is 6, x −4..3 is 8, z −3..3 is 7, so 336 blocks.
        assertEquals(6 * 8 * 7, LocationUtils.getBlocksInRegion(region).size());
        region.setWorldName("nowhere");
        // A region whose world is not loaded gives null.
        assertNull(LocationUtils.selectRandomLocationInRegion(region));
    }

    @Test
    void randomPicksStayInRangeAndOutOfSolidBlocks() {
        Set<Block> picked = LocationUtils.selectRandomBlocksInRadius(at(0, 0, 0), 1, 50);
        // Radius 1 spans 3 × 3 = 9 floor blocks, and repeats merge in the set, so 50 picks yield
        // at most 9.
        assertTrue(!picked.isEmpty() && picked.size() <= 9);
        assertTrue(LocationUtils.getBlocksInRadius(at(0, 0, 0), 1).containsAll(picked));

        Location air = LocationUtils.getRandomAirLocationInRadius(at(0, 0, 0), 1);
        assertEquals(1, air.getBlockY());
        assertTrue(air.getBlock().getType().isAir());
        Location far = at(100, 50, 100);
        // With no floor near (100, 50, 100), no spot qualifies and the very same Location comes
        // back.
        assertSame(far, LocationUtils.getRandomAirLocationInRadius(far, 2));

        for (int i = 0; i < 20; i++) {
            Location random = LocationUtils.getRandomLocation(at(0, 0, 0));
            assertEquals(1, random.getBlockY());
            // Random picks stay within 10 of the origin on x and z and sit just above the floor.
            assertTrue(Math.abs(random.getX()) <= 10 && Math.abs(random.getZ()) <= 10);
        }
    }
}
