// Stand-in for Paper's org.bukkit.Location.
package org.bukkit;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

@Getter
@AllArgsConstructor
public class Location implements Cloneable {

    private World world;
    private double x;
    private double y;
    private double z;

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public Block getBlock() {
        return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
    }

    public Location add(double x, double y, double z) {
        return set(this.x + x, this.y + y, this.z + z);
    }

    public Location set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public Location toCenterLocation() {
        return new Location(world, getBlockX() + 0.5, getBlockY() + 0.5, getBlockZ() + 0.5);
    }

    /**
     * Worlds are not compared in this stub; Paper throws IllegalArgumentException when the other
     * location is null or in another world.
     */
    public double distanceSquared(Location other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    /**
     * The world's entities in the box that reaches x, y and z from this place on each side.
     */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        return world.getEntities().stream().filter(entity -> {
            Location at = entity.getLocation();
            return Math.abs(at.x - this.x) <= x && Math.abs(at.y - this.y) <= y && Math.abs(at.z - this.z) <= z;
        }).toList();
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }
}
