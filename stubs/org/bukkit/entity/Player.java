// Stand-in for Paper's org.bukkit.entity.Player: keeps the messages it was sent; online while in a world.
package org.bukkit.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Getter;

import org.bukkit.Location;

@Getter
public class Player extends HumanEntity {

    private final String name;
    private final List<String> messages = new CopyOnWriteArrayList<>();

    public Player(String name, Location location) {
        super(location);
        this.name = name;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }
}
