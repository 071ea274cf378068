/*
 * Turns MiniMessage markup strings into Adventure Components with italics switched off, either one
 * string at a time or a whole list for item lore.
 */
package mike.mLib.util;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextDecoration;
import net.kyori.adventure.text.minimessage.MiniMessage;

public class StringUtil {
    public static Component fromString(String string){
        // Setting ITALIC to FALSE instead of leaving it unset overrides the italic style Minecraft
        // gives lore by default.
        return (MiniMessage.miniMessage().deserialize(string).decoration(TextDecoration.ITALIC, TextDecoration.State.FALSE));
    }

    public static List<Component> fromStringList(List<String> lore){
        // Keeps the input order with one Component per string, so an empty list gives an empty
        // list.
        List<Component> contents = new ArrayList<>();
        for(String s : lore){
            contents.add(fromString(s));
        }
        return contents;
    }
}
