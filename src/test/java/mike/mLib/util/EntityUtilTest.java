/*
 * Tests EntityUtil on entities placed in a test world. It sets attributes and metadata on a mob,
 * and finds the nearest living entity that may be attacked. It also gives items to a player, or
 * drops them when the inventory is full, and equips an entity from an EEquipment array.
 */
package mike.mLib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Map;

import mike.mLib.DependentPlugin;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

class EntityUtilTest {

    World world = new World("wilds");
    Plugin plugin = DependentPlugin.in(null);
    /**
     * The mob stands at the origin at y 64, and distances below are measured from it.
     */
    LivingEntity mob = new LivingEntity(at(0, 64, 0));

    Location at(double x, double y, double z) {
        return new Location(world, x, y, z);
    }

    @Test
    void attributesFillHealthAndMetaIsSet() {
        EntityUtil.setMobAttributes(mob, Map.of(Attribute.MAX_HEALTH, 40.0, Attribute.ATTACK_DAMAGE, 6.0));
        // Setting max health to 40 also fills current health to 40.
        assertEquals(40, mob.getHealth());
        assertEquals(6, mob.getAttribute(Attribute.ATTACK_DAMAGE).getBaseValue());

        EntityUtil.setMobMeta(plugin, mob, Map.of("boss", true));
        assertEquals(true, mob.getMetadata("boss").value());
    }

    @Test
    void nearestAttackableSkipsWhatMayNotBeAttacked() {
        // Only the mob itself is in the world yet, and the search gives null, so the mob is not
        // its own target.
        assertNull(EntityUtil.findNearestAttackableEntity(mob, 8));

        // The armor stand and the creative player are both 1 block away yet are skipped.
        new ArmorStand(at(1, 64, 0));
        new Player("Builder", at(0, 64, 1)).setGameMode(GameMode.CREATIVE);
        // At (7, 64, 7) the distance is √98, about 9.9, beyond the radius of 8.
        new LivingEntity(at(7, 64, 7));
        // friend is √2, about 1.41, away, the closest candidate once the skipped ones are left
        // out.
        LivingEntity friend = new LivingEntity(at(1, 64, 1));
        friend.setMetadata("friendly", new FixedMetadataValue(plugin, true));
        new LivingEntity(at(5, 64, 0));
        LivingEntity near = new LivingEntity(at(0, 64, -3));

        // Naming the friendly key skips friend, so near at 3 beats the entity at 5.
        assertSame(near, EntityUtil.findNearestAttackableEntity(mob, 8, "friendly"));
        // Without that key friend is attackable and, at about 1.41, the closest.
        assertSame(friend, EntityUtil.findNearestAttackableEntity(mob, 8));
    }

    @Test
    void itemsGoToInventoryOrDropAndEquipmentFollowsArmorMap() {
        Player player = new Player("Alex", at(2, 64, 2));
        ItemStack gem = new ItemStack(Material.DIAMOND);
        EntityUtil.giveItem(player, gem);
        // An empty inventory takes the stack in slot 0.
        assertSame(gem, player.getInventory().getItem(0));

        // Stone fills slots 1 to 35; with the gem in 0, none of the 36 slots is free.
        for (int slot = 1; slot < 36; slot++) {
            player.getInventory().setItem(slot, new ItemStack(Material.STONE));
        }
        EntityUtil.giveItem(player, gem);
        // The dropped item is the newest entity in the world's list, owned by the player.
        org.bukkit.entity.Item dropped = (org.bukkit.entity.Item) world.getEntities().get(world.getEntities().size() - 1);
        assertSame(gem, dropped.getItemStack());
        assertEquals(player.getUniqueId(), dropped.getOwner());

        ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        // Index 0 goes to the head and index 4 to the hand, and the null at index 1 leaves the
        // chest empty.
        EntityUtil.equipEntity(mob, new EEquipment(new ItemStack[]{helmet, null, null, null, sword}));
        assertSame(helmet, mob.getEquipment().getItem(EquipmentSlot.HEAD));
        assertSame(sword, mob.getEquipment().getItem(EquipmentSlot.HAND));
        assertNull(mob.getEquipment().getItem(EquipmentSlot.CHEST));
    }
}
