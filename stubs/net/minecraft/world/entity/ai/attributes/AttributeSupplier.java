// Stand-in for Minecraft's entity attributes: the base value of each attribute an entity type has.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public final class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) {
        this.values = values;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A missing attribute gives its default here, while the game throws for one.
     */
    public double getValue(Attribute attribute) {
        return values.getOrDefault(attribute, attribute.getDefaultValue());
    }

    public static final class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();

        public Builder add(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public Builder add(Attribute attribute) {
            return add(attribute, attribute.getDefaultValue());
        }

        public AttributeSupplier build() {
            return new AttributeSupplier(new HashMap<>(values));
        }
    }
}
