// Stand-in for Paper's org.bukkit.inventory.meta.SkullMeta: the meta of a player head.
package org.bukkit.inventory.meta;

import com.destroystokyo.paper.profile.PlayerProfile;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SkullMeta extends ItemMeta {

    private PlayerProfile playerProfile;
}
