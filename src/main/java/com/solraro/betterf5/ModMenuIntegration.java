/*
 * Builds the Cloth Config settings screen that Mod Menu opens for the mod. When the screen is
 * built, it reads the BetterF5Config singleton once. It offers one bounded distance field per
 * camera mode in a zoom category and one enum selector per cycle slot in a cycle category. On
 * save, each entry's consumer writes into that same singleton, and the saving runnable then calls
 * config.save(), which clamps, deduplicates and writes the file.
 */
package com.solraro.betterf5;

import com.solraro.betterf5.config.BetterF5Config;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The method reference fits ConfigScreenFactory's single method, which receives the screen
        // to return to when this one closes.
        return this::createConfigScreen;
    }

    private class_437 createConfigScreen(class_437 parent) {
        // This is the same instance that PerspectiveManager reads, so values written by the save
        // consumers take effect without a reload.
        BetterF5Config config = BetterF5Config.getInstance();
        ConfigBuilder builder = ConfigBuilder.create()
            .setParentScreen(parent)
            .setTitle(class_2561.method_43471("config.betterf5.title"))
            .setSavingRunnable(config::save);

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();
        ConfigCategory zoomCategory = builder.getOrCreateCategory(class_2561.method_43471("config.betterf5.category.zoom"));
        ConfigCategory cycleCategory = builder.getOrCreateCategory(class_2561.method_43471("config.betterf5.category.cycle"));

        zoomCategory.addEntry(entryBuilder
            .startTextDescription(class_2561.method_43471("config.betterf5.description"))
            .build());

        // The consumer clamps again even though the field has a min and max, so the stored value
        // stays in 0.5 to 12.0 whatever the field passes through.
        addDistanceField(entryBuilder, zoomCategory,
            class_2561.method_43471("config.betterf5.third_person_back_distance"),
            class_2561.method_43471("config.betterf5.third_person_back_distance.tooltip"),
            config.thirdPersonBackDistance,
            value -> config.thirdPersonBackDistance = BetterF5Config.clampDistance(value));

        addDistanceField(entryBuilder, zoomCategory,
            class_2561.method_43471("config.betterf5.third_person_front_distance"),
            class_2561.method_43471("config.betterf5.third_person_front_distance.tooltip"),
            config.thirdPersonFrontDistance,
            value -> config.thirdPersonFrontDistance = BetterF5Config.clampDistance(value));

        addDistanceField(entryBuilder, zoomCategory,
            class_2561.method_43471("config.betterf5.side_left_distance"),
            class_2561.method_43471("config.betterf5.side_left_distance.tooltip"),
            config.sideLeftDistance,
            value -> config.sideLeftDistance = BetterF5Config.clampDistance(value));

        addDistanceField(entryBuilder, zoomCategory,
            class_2561.method_43471("config.betterf5.side_right_distance"),
            class_2561.method_43471("config.betterf5.side_right_distance.tooltip"),
            config.sideRightDistance,
            value -> config.sideRightDistance = BetterF5Config.clampDistance(value));

        cycleCategory.addEntry(entryBuilder
            .startTextDescription(class_2561.method_43471("config.betterf5.cycle_order_info"))
            .build());

        // The loop runs once per mode in the default order, which gives five slots and matches the
        // five cycleSlot fields in BetterF5Config.
        for (int slotIndex = 0; slotIndex < PerspectiveMode.defaultCycleOrder().size(); slotIndex++) {
            addCycleSlotEntry(entryBuilder, cycleCategory, config, slotIndex);
        }

        return builder.build();
    }

    private static void addDistanceField(
        ConfigEntryBuilder entryBuilder,
        ConfigCategory category,
        class_2561 label,
        class_2561 tooltip,
        double value,
        Consumer<Double> saveConsumer
    ) {
        // The reset button restores DEFAULT_DISTANCE, and min and max bound what the field
        // accepts.
        category.addEntry(entryBuilder.startDoubleField(label, value)
            .setDefaultValue(BetterF5Config.DEFAULT_DISTANCE)
            .setMin(BetterF5Config.MIN_DISTANCE)
            .setMax(BetterF5Config.MAX_DISTANCE)
            .setTooltip(tooltip)
            .setSaveConsumer(saveConsumer)
            .build());
    }

    /**
     * Slot labels are 1-based, so index 0 shows as slot 1. Saving goes through setCycleSlot, which
     * swaps the chosen mode out of any other slot that held it. Every slot is saved, so only a
     * changed one is applied: an unchanged slot still shows the mode that the changed slot took and
     * would swap it back.
     */
    private static void addCycleSlotEntry(
        ConfigEntryBuilder entryBuilder,
        ConfigCategory category,
        BetterF5Config config,
        int slotIndex
    ) {
        // This value is captured when the screen is built; the save consumer compares against it
        // rather than against the config, which an earlier slot's save may already have changed.
        PerspectiveMode shownMode = config.getCycleSlot(slotIndex);
        category.addEntry(entryBuilder.startEnumSelector(
                class_2561.method_43469("config.betterf5.cycle_slot", slotIndex + 1),
                PerspectiveMode.class,
                shownMode)
            .setDefaultValue(BetterF5Config.getDefaultCycleSlot(slotIndex))
            .setEnumNameProvider(value -> class_2561.method_43471(((PerspectiveMode) value).getTranslationKey()))
            .setTooltip(class_2561.method_43471("config.betterf5.cycle_slot.tooltip"))
            .setSaveConsumer(value -> {
                // Example: with order FIRST_PERSON, THIRD_PERSON_BACK and slot 1 set to
                // THIRD_PERSON_BACK, the swap moves FIRST_PERSON to slot 2; slot 2's entry still
                // holds THIRD_PERSON_BACK, equal to its shownMode, so it is skipped.
                if (value != shownMode) {
                    config.setCycleSlot(slotIndex, value);
                }
            })
            .build());
    }
}
