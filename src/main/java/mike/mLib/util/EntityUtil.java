/*
 * Static helpers for Bukkit entities. They apply attribute base values and plugin metadata to mobs
 * and find the closest valid target around a mob. They also hand an item to a player, or drop it
 * when the inventory has no empty slot, and equip an entity from an EEquipment array. equipEntity
 * relies on armorMap to turn array positions into equipment slots.
 */
package mike.mLib.util;

import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;

public class EntityUtil {


    public static void setMobAttributes(LivingEntity livingEntity, Map<Attribute, Double> attributes) {

        for (Map.Entry<Attribute, Double> entries : attributes.entrySet()) {
            // Registers the attribute before reading it, so the next line has an attribute
            // instance to set.
            livingEntity.registerAttribute(entries.getKey());
            livingEntity.getAttribute(entries.getKey()).setBaseValue(entries.getValue());

            // Max health also goes through the legacy max-health setter and fills current health,
            // so 40.0 leaves the mob at 40 of 40.
            if (entries.getKey() == Attribute.MAX_HEALTH) {
                livingEntity.setMaxHealth(entries.getValue());
                livingEntity.setHealth(entries.getValue());
            }
        }
    }

    public static <T> void  setMobMeta(Plugin plugin, LivingEntity livingEntity, Map<String, T> meta) {
        for (Map.Entry<String, T> values : meta.entrySet()) {
            // Each value is stored as fixed metadata owned by the given plugin.
            livingEntity.setMetadata(values.getKey(), new FixedMetadataValue(plugin, values.getValue()));
        }
    }

    /**
     * Returns the closest living entity strictly within distance of the mob, or null. The cube
     * query of half-size distance is narrowed by the squared-distance test: with distance 10 the
     * starting threshold is 100, so an entity at squared distance exactly 100 is never picked.
     */
    public static LivingEntity findNearestAttackableEntity(LivingEntity mob, double distance, String... exclusions) {
        Location mobLocation = mob.getLocation();
        LivingEntity target = null;
        double closestDistanceSquared = distance * distance;
        for (Entity entity : mobLocation.getNearbyEntities(distance, distance, distance)) {
            boolean excluded = false;
            if (entity instanceof LivingEntity candidate) {
                if (!entity.isDead() && entity.isValid() && !(entity instanceof ArmorStand) &&
                        mob.getEntityId() != candidate.getEntityId()) {
                    if (entity instanceof Player player) {
                        // Only survival players with positive health qualify, so creative,
                        // adventure and spectator players are skipped.
                        if (player.getGameMode() != GameMode.SURVIVAL || player.getHealth() <= 0) {
                            continue;
                        }
                    }
                    // Any single metadata key from exclusions is enough to skip the entity.
                    for (String exclude : exclusions) {
                        if (entity.hasMetadata(exclude)) {
                            excluded = true;
                        }
                    }
                    if (excluded) {
                        continue;
                    }
                    double distanceToEntity = mobLocation
                            .distanceSquared(entity.getLocation());
                    if (distanceToEntity < closestDistanceSquared) {
                        target = candidate;
                        closestDistanceSquared = distanceToEntity;
                    }
                }
            }
        }
        return target;
    }

    public static void giveItem(Player player, ItemStack stack) {
        int firstEmpty = player.getInventory().firstEmpty();
        // firstEmpty returns -1 when no slot is empty. In that case the stack is dropped at the
        // player and its owner is set to that player.
        if (firstEmpty == -1) {
            org.bukkit.entity.Item item = player.getWorld().dropItemNaturally(player.getLocation(), stack);
            item.setOwner(player.getUniqueId());
        } else {
            player.getInventory().addItem(stack);
        }

    }

    public static void equipEntity(LivingEntity livingEntity, EEquipment equipment) {
        EntityEquipment entityEquipment = livingEntity.getEquipment();
        if (entityEquipment == null) {
            return;
        }

        ItemStack[] armor = equipment.getEquipment();
        for (int i = 0; i < armor.length; i++) {
            ItemStack piece = armor[i];
            // Null entries leave the matching slot as it is.
            if (piece != null) {
                entityEquipment.setItem(armorMap().get(i), armor[i]);
            }
        }
    }

    /**
     * Builds a new immutable map on each call. Indexes 0 to 3 run from head to feet, and 4 and 5
     * are the main hand and off hand.
     */
    public static Map<Integer, EquipmentSlot> armorMap() {
        return Map.of(
                0, EquipmentSlot.HEAD,
                1, EquipmentSlot.CHEST,
                2, EquipmentSlot.LEGS,
                3, EquipmentSlot.FEET,
                4, EquipmentSlot.HAND,
                5, EquipmentSlot.OFF_HAND
        );
    }



}
