// Stand-in for Paper's org.bukkit.ChatColor: legacy § colour codes.
package org.bukkit;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum ChatColor {
    /**
     * Only four of Paper's colour and format codes exist here.
     */
    RED('c'), YELLOW('e'), GREEN('a'), BOLD('l');

    private final char code;

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)§[0-9A-FK-ORX]", "");
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
