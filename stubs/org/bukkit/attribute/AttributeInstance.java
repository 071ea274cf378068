// Stand-in for Paper's org.bukkit.attribute.AttributeInstance: keeps its base value.
package org.bukkit.attribute;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AttributeInstance {

    private double baseValue;
}
