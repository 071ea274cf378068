/*
 * Exercises CombatStorage tagging. A first tag sends one chat line and a repeat tag only moves the
 * tag time. A scheduled task or an unTag call drops a tag once its time has run out, and a player
 * who was never tagged gets no message. JUnit builds a new instance for each test, so every test
 * starts with a fresh storage and player.
 */
package mike.mLib.combatutil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mike.mLib.DependentPlugin;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CombatStorageTest {

    World world = new World("arena");
    Player player = new Player("Alex", new Location(world, 0, 64, 0));
    CombatStorage storage = new CombatStorage();

    @Test
    void tagMessagesOnceAndTheTaskDropsItOnceExpired() throws InterruptedException {
        storage.tagPlayer(player, 100);
        // A second tag while already tagged sends nothing, so the list still holds the one tag
        // line.
        storage.tagPlayer(player, 100);
        assertEquals(List.of("§c§l(!) §cYou have been combat tagged!"), player.getMessages());

        // The task starts after a 100 ms tag, so the loop below waits at most 60 × 50 ms = 3 s for
        // the task to remove it and stops as soon as it does.
        storage.startCombatTask(DependentPlugin.in(null));
        for (int i = 0; i < 60 && storage.tagMap.containsKey(player.getUniqueId()); i++) {
            Thread.sleep(50);
        }
        assertFalse(storage.tagMap.containsKey(player.getUniqueId()));
        // Index 1, because index 0 holds the tag line.
        assertEquals("§a§l(!) §aYou are no longer combat tagged!", player.getMessages().get(1));
    }

    @Test
    void reTagRestartsTheTimeAndUntaggedPlayersAreIgnored() throws InterruptedException {
        storage.tagPlayer(player, 60_000);
        CombatTag tag = storage.tagMap.get(player.getUniqueId());
        long firstTagTime = tag.getTagTime();
        Thread.sleep(20);
        // Re-tagging keeps the same CombatTag object but moves its time forward, and the 20 ms
        // sleep makes the new time strictly greater; the length is now only 50 ms.
        storage.tagPlayer(player, 50);
        assertTrue(tag.getTagTime() > firstTagTime);

        // The 50 ms have not yet passed, so unTagPlayer leaves the tag in place.
        storage.unTagPlayer(player);
        assertTrue(storage.tagMap.containsKey(player.getUniqueId()));
        // After 60 ms the 50 ms tag has run out, so the next unTagPlayer removes it.
        Thread.sleep(60);
        storage.unTagPlayer(player);
        assertFalse(storage.tagMap.containsKey(player.getUniqueId()));

        Player bystander = new Player("Sam", new Location(world, 1, 64, 0));
        storage.unTagPlayer(bystander);
        assertEquals(List.of(), bystander.getMessages());
        // One tag line plus one untag line; the re-tag and the early unTag added nothing.
        assertEquals(2, player.getMessages().size());
    }
}
