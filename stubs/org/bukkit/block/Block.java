// Stand-in for Paper's org.bukkit.block.Block: one place of a world, which keeps one instance for it.
package org.bukkit.block;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

@Getter
@RequiredArgsConstructor
public class Block {

    private final World world;
    private final int x;
    private final int y;
    private final int z;
    @Setter private Material type = Material.AIR;

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public boolean isSolid() {
        return type.isSolid();
    }
}
