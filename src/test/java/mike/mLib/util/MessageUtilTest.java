/*
 * Sends one message of each level and checks the text: red, yellow or green, each with a bold (!)
 * prefix and the body in the same colour.
 */
package mike.mLib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MessageUtilTest {

    @Test
    void messagesCarryTheirColourAndPrefix() {
        Player player = new Player("Alex", new Location(new World("chat"), 0, 0, 0));
        MessageUtil.sendUrgentMessage(player, "Run");
        MessageUtil.sendWarnMessage(player, "Careful");
        MessageUtil.sendNormalMessage(player, "Done");
        assertEquals(List.of("§c§l(!) §cRun", "§e§l(!) §eCareful", "§a§l(!) §aDone"), player.getMessages());
    }
}
