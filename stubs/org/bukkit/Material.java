// Stand-in for Paper's org.bukkit.Material: the few materials mLib and its tests use.
package org.bukkit;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum Material {
    AIR(false), WATER(false), STONE(true), DIRT(true), BARRIER(true), PLAYER_HEAD(false), DIAMOND(false),
    DIAMOND_HELMET(false), DIAMOND_SWORD(false);

    @Getter private final boolean solid;

    public boolean isAir() {
        return this == AIR;
    }
}
