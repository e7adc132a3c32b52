package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Stand-in for Cloth Config's screen: saving hands every entry's value to its save consumer, then
 * runs the saving runnable.
 */
public final class ClothConfigScreen extends class_437 {
    public final class_2561 title;
    public final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    ClothConfigScreen(class_2561 title, List<ConfigCategory> categories, Runnable savingRunnable) {
        this.title = title;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    /** Every entry of every category, in the order shown. */
    public List<ConfigListEntry<?>> entries() {
        return categories.stream().<ConfigListEntry<?>>flatMap(category -> category.entries.stream()).toList();
    }

    public void save() {
        entries().forEach(ConfigListEntry::save);
        savingRunnable.run();
    }
}
