package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

/**
 * Stand-in for Cloth Config's entry builder: starts descriptions, number fields and selectors.
 */
public final class ConfigEntryBuilder {
    public ConfigListEntry<Object> startTextDescription(class_2561 text) {
        return new ConfigListEntry<>(text, null, typed -> {
            throw new IllegalArgumentException("a description takes no value");
        });
    }

    public ConfigListEntry<Double> startDoubleField(class_2561 label, double value) {
        return new ConfigListEntry<>(label, value, Double::valueOf);
    }

    public <T extends Enum<T>> ConfigListEntry<T> startEnumSelector(class_2561 label, Class<T> type, T value) {
        return new ConfigListEntry<>(label, value, typed -> Enum.valueOf(type, typed));
    }
}
