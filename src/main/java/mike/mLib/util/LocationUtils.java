/*
 * Block and location helpers for Bukkit worlds. They cover inclusive cube and square scans around
 * a center, ring outlines, random block and location picks, and Region creation and membership
 * tests. Regions are built from two corner points normalized to min and max block coordinates, and
 * isInRegion, selectRandomLocationInRegion and getBlocksInRegion read those bounds back. Random
 * air picks chain through selectRandomBlocksInRadius and getBlocksInRadius.
 */
package mike.mLib.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public class LocationUtils {


    public static boolean isInRegion(Location location, Region region) {
        World world = location.getWorld();
        // World names are compared ignoring case before the bounds are checked.
        if (!world.getName().equalsIgnoreCase(region.getWorldName())) {
            return false;
        }

        double x = location.getX();
        double y = location.getY();
        double z = location.getZ();
        // Uses exact coordinates against integer bounds, so with maxX 10 a point at x 10.5 is
        // outside.
        return x >= region.getMinX() && x <= region.getMaxX() &&
                y >= region.getMinY() && y <= region.getMaxY() &&
                z >= region.getMinZ() && z <= region.getMaxZ();
    }

    public static boolean isSameLocation(Location from, Location to) {
        World fromWorld = from.getWorld();
        World toWorld = to.getWorld();

        // Worlds are compared by reference and coordinates exactly, so 1.0 and 1.0001 differ, and
        // yaw and pitch are ignored.
        if (fromWorld != toWorld) {
            return false;
        }

        double x = from.getX();
        double y = from.getY();
        double z = from.getZ();
        return x == to.getX() && y == to.getY() && z == to.getZ();
    }

    /**
     * Bounds are inclusive, so radius 2 scans five blocks per axis, from center-2 to center+2, and
     * skips air.
     */
    public static List<Block> getBlocksInRadius(Location centerLocation, int radius) {
        List<Block> blocks = new ArrayList<>();
        World world = centerLocation.getWorld();

        int startX = centerLocation.getBlockX();
        int startY = centerLocation.getBlockY();
        int startZ = centerLocation.getBlockZ();

        for (int xOff = startX - radius; xOff <= startX + radius; xOff++) {
            for (int yOff = startY - radius; yOff <= startY + radius; yOff++) {
                for (int zOff = startZ - radius; zOff <= startZ + radius; zOff++) {
                    Location blockLocation = new Location(world, xOff, yOff, zOff);
                    // Every block in the cube of side 2*radius+1 is fetched, so radius 10 checks
                    // 9261 blocks.
                    if (blockLocation.getBlock().getType() != Material.AIR) {
                        blocks.add(blockLocation.getBlock());
                    }
                }
            }
        }
        return blocks;
    }

    public static List<Block> getBlocksInRing(Location centerLocation, int radius) {
        List<Block> blocks = new ArrayList<>();
        World world = centerLocation.getWorld();
        // Opposite corners at plus and minus radius on X and Z. After normalizing, radius 3 around
        // x 0 gives minX -3 and maxX 3.
        Location locationOne = centerLocation.clone().add(radius, 0, -radius);
        Location locationTwo = centerLocation.clone().add(-radius, 0, radius);

        int minX = Math.min(locationOne.getBlockX(), locationTwo.getBlockX());
        int maxX = Math.max(locationOne.getBlockX(), locationTwo.getBlockX());
        int minZ = Math.min(locationOne.getBlockZ(), locationTwo.getBlockZ());
        int maxZ = Math.max(locationOne.getBlockZ(), locationTwo.getBlockZ());

        for (int xOff = minX; xOff <= maxX; xOff++) {
            for (int zOff = minZ; zOff <= maxZ; zOff++) {
                // Uses the center's exact Y, which getBlock floors to a block row.
                Location blockLocation = new Location(world, xOff, centerLocation.getY(), zOff);

                // Only blocks on the square's edge are kept, air included. Radius 1 gives the 8
                // blocks around the center, and radius 0 gives just the center.
                if (xOff == minX || zOff == minZ || zOff == maxZ || xOff == maxX) {
                    blocks.add(blockLocation.getBlock());
                }

            }
        }

        return blocks;
    }

    /**
     * Same inclusive square as getBlocksInRadius, but only on the center's layer.
     */
    public static List<Block> getBlocksInRadiusSameY(Location centerLocation, boolean includeAir, int radius) {
        List<Block> blocks = new ArrayList<>();
        World world = centerLocation.getWorld();
        int startX = centerLocation.getBlockX();
        int startZ = centerLocation.getBlockZ();

        for (int xOff = startX - radius; xOff <= startX + radius; xOff++) {
            for (int zOff = startZ - radius; zOff <= startZ + radius; zOff++) {
                Location blockLocation = new Location(world, xOff, centerLocation.getBlockY(), zOff);

                // With includeAir false, air blocks are dropped as in getBlocksInRadius.
                if (includeAir || blockLocation.getBlock().getType() != Material.AIR) {
                    blocks.add(blockLocation.getBlock());
                }

            }
        }
        return blocks;
    }

    /**
     * Draws amount picks with replacement from the non-air blocks. Duplicates collapse in the set,
     * so the result can hold fewer than amount blocks, and it is empty when the scan finds none.
     */
    public static Set<Block> selectRandomBlocksInRadius(Location centerLocation, int radius, int amount) {

        List<Block> blocks = getBlocksInRadius(centerLocation, radius);
        Set<Block> newList = new HashSet<>();
        Random random = new Random();
        if (blocks.isEmpty()) {
            return newList;
        }

        for (int i = 0; i < amount; i++) {
            newList.add(blocks.get(random.nextInt(blocks.size())));
        }
        return newList;
    }


    public static Location getRandomAirLocationInRadius(Location centerLocation, int radius) {
        Set<Block> blocks = selectRandomBlocksInRadius(centerLocation, radius, 1);
        if (blocks.isEmpty()) {
            // Falls back to the center when no non-air block was found.
            return centerLocation;
        }
        Block block = blocks.stream().toList().get(0);
        if (block == null) {
            return centerLocation;
        }

        Location blockLocation = block.getLocation();

        // Climb at most 50 blocks upwards until an air block is reached
        int y = blockLocation.getBlockY();
        int i = 0;
        // The start block is never AIR, and after 50 steps the returned location may still not be
        // air.
        while (i < 50 && !blockLocation.getBlock().getType().isAir()) {
            y++;
            blockLocation.set(blockLocation.getX(), y, blockLocation.getZ());
            i++;
        }

        return blockLocation;
    }

    /**
     * Normalizes two corners to integer min and max per axis and takes the world from pointOne, so
     * x 5 and -2 give minX -2 and maxX 5.
     */
    public static Region createRegion(Location pointOne, Location pointTwo, String regionName) {

            String worldName = pointOne.getWorld().getName();
            int x1 = pointOne.getBlockX();
            int y1 = pointOne.getBlockY();
            int z1 = pointOne.getBlockZ();

            int x2 = pointTwo.getBlockX();
            int y2 = pointTwo.getBlockY();
            int z2 = pointTwo.getBlockZ();

            int minX = Math.min(x1, x2);
            int minY = Math.min(y1, y2);
            int minZ = Math.min(z1, z2);
            int maxX = Math.max(x1, x2);
            int maxY = Math.max(y1, y2);
            int maxZ = Math.max(z1, z2);

            return new Region(
                    worldName,
                    regionName,
                    minX,
                    minY,
                    minZ,
                    maxX,
                    maxY,
                    maxZ
            );
    }

    public static Location selectRandomLocationInRegion(Region region) {
        int minX = region.getMinX();
        int maxX = region.getMaxX();
        int minZ = region.getMinZ();
        int maxZ = region.getMaxZ();

        // Inclusive pick: bounds 0 and 4 give a span of 5, so randomX is one of 0 to 4.
        int randomX = minX + (int) (Math.random() * (maxX - minX + 1));
        int randomZ = minZ + (int) (Math.random() * (maxZ - minZ + 1));

        World world = Bukkit.getWorld(region.getWorldName());
        if (world == null) {
            // Returns null when no world is loaded under the region's world name.
            return null;
        }
        int y = world.getHighestBlockYAt(randomX, randomZ);
        Block block = world.getBlockAt(randomX, y, randomZ);
        // Highest blocks above 200 move the start down by 100, and other heights start at the
        // highest block.
        if (y > 200) {
            y -= 100;
        }
        int x = (int) block.getLocation().getX();
        int z = (int) block.getLocation().getZ();

        // Scan downwards from y = 100 until a non-air block is found
        block = world.getBlockAt(x, y, z);
        // If the start block is air, the loop jumps to y 100 and steps down. The lowest height it
        // reads is 1.
        int i = 100;
        while (i > 0 && block.getType().isAir()) {
            block = world.getBlockAt(x, i, z);
            i--;
        }
        // Returns the center of the block space above the found block.
        return block.getLocation().add(0, 1, 0).toCenterLocation();
    }

    public static Location getRandomLocation(Location centerLocation) {
        // Each offset is the difference of two draws in [0,10), so it lies strictly between -10
        // and 10 and falls near 0 more often.
        double randX = ThreadLocalRandom.current().nextDouble() * 10 - ThreadLocalRandom.current().nextDouble() * 10;
        double randZ = ThreadLocalRandom.current().nextDouble() * 10 - ThreadLocalRandom.current().nextDouble() * 10;
        Location loc = new Location(centerLocation.getWorld(), centerLocation.getX() + randX, centerLocation.getY(), centerLocation.getZ() + randZ);
        Block block = loc.getBlock();
        int y = block.getY();
        // Climbs one block at a time while the block is solid, with no upper limit.
        while (block.isSolid()) {
            y++;
            block = loc.set(loc.getX(), y, loc.getZ()).getBlock();
        }

        return block.getLocation();
    }

    public static List<Block> getBlocksInRegion(Region region) {
        List<Block> blocks = new ArrayList<>();
        World world = Bukkit.getWorld(region.getWorldName());
        // All bounds are inclusive and air is included, so a region from 0 to 9 on each axis
        // yields 1000 blocks.
        for (int xOff = region.getMinX(); xOff <= region.getMaxX(); xOff++) {
            for (int yOff = region.getMinY(); yOff <= region.getMaxY(); yOff++) {
                for (int zOff = region.getMinZ(); zOff <= region.getMaxZ(); zOff++) {
                    Location loc = new Location(world, xOff, yOff, zOff);
                    blocks.add(loc.getBlock());
                }
            }
        }
        return blocks;
    }




}
