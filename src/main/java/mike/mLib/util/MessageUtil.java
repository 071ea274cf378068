/*
 * Sends chat lines prefixed with a bold (!) marker, colored red for urgent messages, yellow for
 * warnings and green for normal ones.
 */
package mike.mLib.util;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MessageUtil {

    public static void sendUrgentMessage(Player player, String message) {
        // The color is repeated after the marker because a color code clears bold, which leaves
        // the message text plain red.
        player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "(!) " + ChatColor.RED + message);
    }

    public static void sendWarnMessage(Player player, String message) {
        player.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "(!) " + ChatColor.YELLOW + message);
    }

    public static void sendNormalMessage(Player player, String message) {
        player.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "(!) " + ChatColor.GREEN + message);
    }

}
