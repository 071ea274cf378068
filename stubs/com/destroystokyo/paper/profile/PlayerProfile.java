// Stand-in for Paper's com.destroystokyo.paper.profile.PlayerProfile.
package com.destroystokyo.paper.profile;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.profile.PlayerTextures;

@Getter
@Setter
@RequiredArgsConstructor
public class PlayerProfile {

    private final UUID id;
    private PlayerTextures textures = new PlayerTextures();
}
