/*
 * Keeps the mode the mod treats as active and steps it through the configured cycle order, writing
 * the matching vanilla value back to the options. Before each step it reconciles with the vanilla
 * value, so a tracked mode that no longer fits that value is replaced.
 */
package com.solraro.betterf5;

import com.solraro.betterf5.config.BetterF5Config;

import java.util.List;

import net.minecraft.class_315;
import net.minecraft.class_5498;

/**
 * Tracks Better F5's own perspective state, which can hold side views that vanilla's
 * perspective value cannot tell apart from the normal back view.
 */
public final class PerspectiveManager {
    private static PerspectiveMode currentPerspective = PerspectiveMode.FIRST_PERSON;

    private PerspectiveManager() {
    }

    public static PerspectiveMode getCurrentPerspective() {
        return currentPerspective;
    }

    public static void syncFromVanilla(class_5498 perspective) {
        // A side view is kept while vanilla still reports its shared value; a mismatch, such as
        // SIDE_LEFT against the first-person value, is replaced by fromVanilla's result.
        if (!currentPerspective.matchesVanilla(perspective)) {
            currentPerspective = PerspectiveMode.fromVanilla(perspective);
        }
    }

    public static void cycle(class_315 options) {
        syncFromVanilla(options.method_31044());

        List<PerspectiveMode> cycleOrder = BetterF5Config.getInstance().getCycleOrder();
        int currentIndex = cycleOrder.indexOf(currentPerspective);
        if (currentIndex < 0) {
            currentIndex = 0;
        }

        // The modulo wraps the last slot, index 4, back to index 0.
        currentPerspective = cycleOrder.get((currentIndex + 1) % cycleOrder.size());
        options.method_31043(currentPerspective.toVanillaPerspective());
    }
}
