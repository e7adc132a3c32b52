/*
 * Defines the five camera modes, each paired with the vanilla value the game is set to and a
 * translation key for its label. Three modes share one vanilla value, so the mapping is lossy.
 * matchesVanilla accepts that shared value for all three modes, while fromVanilla maps it back
 * only to THIRD_PERSON_BACK.
 */
package com.solraro.betterf5;

import java.util.List;

import net.minecraft.class_5498;

/**
 * Internal perspective states used by Better F5. These are not vanilla {@link class_5498}
 * constants; they combine vanilla's perspective with the side views we add.
 */
public enum PerspectiveMode {
    FIRST_PERSON(class_5498.field_26664, "config.betterf5.perspective.first_person"),
    THIRD_PERSON_BACK(class_5498.field_26665, "config.betterf5.perspective.third_person_back"),
    THIRD_PERSON_FRONT(class_5498.field_26666, "config.betterf5.perspective.third_person_front"),
    SIDE_LEFT(class_5498.field_26665, "config.betterf5.perspective.side_left"),
    SIDE_RIGHT(class_5498.field_26665, "config.betterf5.perspective.side_right");

    private final class_5498 vanillaPerspective;
    private final String translationKey;

    PerspectiveMode(class_5498 vanillaPerspective, String translationKey) {
        this.vanillaPerspective = vanillaPerspective;
        this.translationKey = translationKey;
    }

    /**
     * Uses a fixed order equal to defaultCycleOrder, wrapping from SIDE_RIGHT to FIRST_PERSON; it
     * does not consult the configured slot order that PerspectiveManager.cycle uses.
     */
    public PerspectiveMode next() {
        if (this == FIRST_PERSON) {
            return THIRD_PERSON_BACK;
        }
        if (this == THIRD_PERSON_BACK) {
            return THIRD_PERSON_FRONT;
        }
        if (this == THIRD_PERSON_FRONT) {
            return SIDE_LEFT;
        }
        if (this == SIDE_LEFT) {
            return SIDE_RIGHT;
        }
        return FIRST_PERSON;
    }

    public class_5498 toVanillaPerspective() {
        return vanillaPerspective;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public boolean isSideView() {
        return this == SIDE_LEFT || this == SIDE_RIGHT;
    }

    /**
     * Returns true when the given value is the one this mode maps to; for example, SIDE_RIGHT
     * matches the value THIRD_PERSON_BACK uses, so a sync keeps SIDE_RIGHT.
     */
    public boolean matchesVanilla(class_5498 perspective) {
        if (this == FIRST_PERSON) {
            return perspective == class_5498.field_26664;
        }
        if (this == THIRD_PERSON_FRONT) {
            return perspective == class_5498.field_26666;
        }
        return perspective == class_5498.field_26665;
    }

    /**
     * The shared value, and any value other than the two checked, yields THIRD_PERSON_BACK, so a
     * side view cannot be recovered from the vanilla value alone.
     */
    public static PerspectiveMode fromVanilla(class_5498 perspective) {
        if (perspective == class_5498.field_26664) {
            return FIRST_PERSON;
        }
        if (perspective == class_5498.field_26666) {
            return THIRD_PERSON_FRONT;
        }
        return THIRD_PERSON_BACK;
    }

    /**
     * Returns an unmodifiable list whose size, five, sets the number of slots in the config screen
     * and the length that normalization trims to.
     */
    public static List<PerspectiveMode> defaultCycleOrder() {
        return List.of(FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT, SIDE_LEFT, SIDE_RIGHT);
    }
}
