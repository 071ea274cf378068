/*
 * Checks that a GenericCooldown, built from a UUID, a start time and a length in ms, holds only
 * for its own UUID and only until start plus length.
 */
package mike.mLib.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class GenericCooldownTest {

    @Test
    void onCooldownUntilItsTimeHasPassed() {
        UUID uuid = UUID.randomUUID();
        long now = System.currentTimeMillis();
        GenericCooldown running = new GenericCooldown(uuid, now, 60_000);
        assertTrue(running.isOnCooldown(uuid));
        assertFalse(running.isOnCooldown(UUID.randomUUID()));

        // Started 100 ms ago with a 50 ms length, so it ended 50 ms ago; asking twice gives false
        // both times.
        GenericCooldown passed = new GenericCooldown(uuid, now - 100, 50);
        assertFalse(passed.isOnCooldown(uuid));
        assertFalse(passed.isOnCooldown(uuid));
    }
}
