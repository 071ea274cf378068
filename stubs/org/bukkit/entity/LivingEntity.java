// Stand-in for Paper's org.bukkit.entity.LivingEntity: attributes, health and equipment.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.inventory.EntityEquipment;

public class LivingEntity extends Entity {

    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);
    @Getter private double health = 20;
    @Getter private double maxHealth = 20;
    @Getter private final EntityEquipment equipment = new EntityEquipment();

    public LivingEntity(Location location) {
        super(location);
    }

    public void registerAttribute(Attribute attribute) {
        attributes.putIfAbsent(attribute, new AttributeInstance());
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.get(attribute);
    }

    /**
     * This stub keeps max health apart from the MAX_HEALTH attribute; Paper sets that attribute's
     * base value here.
     */
    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
        health = Math.min(health, maxHealth);
    }

    /**
     * As on the server, health must lie between 0 and the max health.
     */
    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + health);
        }
        this.health = health;
    }

    @Override
    public boolean isDead() {
        return health <= 0;
    }
}
