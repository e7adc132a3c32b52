package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

/**
 * Stand-in for Cloth Config's field builders and the entries they build, in one class: a label, a
 * value that can be typed in, and what saving does with it.
 */
public final class ConfigListEntry<T> {
    private final class_2561 label;
    private final Function<String, T> parser;
    private T value;
    private class_2561 tooltip;
    private Function<T, String> valueNames = String::valueOf;
    private Consumer<T> saveConsumer = value -> { };

    ConfigListEntry(class_2561 label, T value, Function<String, T> parser) {
        this.label = label;
        this.value = value;
        this.parser = parser;
    }

    /** The stand-in screen has no reset button, so the default is not kept. */
    public ConfigListEntry<T> setDefaultValue(T defaultValue) {
        return this;
    }

    /** The stand-in screen has no widget to bound: typed values reach the save consumer as typed. */
    public ConfigListEntry<T> setMin(double min) {
        return this;
    }

    /** The stand-in screen has no widget to bound: typed values reach the save consumer as typed. */
    public ConfigListEntry<T> setMax(double max) {
        return this;
    }

    public ConfigListEntry<T> setTooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    @SuppressWarnings("rawtypes")
    public ConfigListEntry<T> setEnumNameProvider(Function<Enum, class_2561> enumNameProvider) {
        valueNames = value -> enumNameProvider.apply((Enum) value).toString();
        return this;
    }

    public ConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigListEntry<T> build() {
        return this;
    }

    /** Takes typed text as the new value: a number, or a mode's name. */
    public void type(String text) {
        value = parser.apply(text);
    }

    void save() {
        saveConsumer.accept(value);
    }

    /** The label, the value as the screen shows it, and the tooltip. */
    @Override
    public String toString() {
        return label + (value == null ? "" : ": " + valueNames.apply(value)) + (tooltip == null ? "" : " (" + tooltip + ")");
    }
}
