/*
 * Holds one player's combat tag: its start time and its duration, both in milliseconds.
 */
package mike.mLib.combatutil;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
public class CombatTag {

    private UUID playerID;
    private long tagTime;
    private long tagExpireTime;
}
