// Stand-in for Paper's org.bukkit.profile.PlayerTextures.
package org.bukkit.profile;

import java.net.URL;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerTextures {

    private URL skin;
}
