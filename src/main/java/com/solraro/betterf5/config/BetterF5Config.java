/*
 * Holds the mod's settings: a camera distance for each of the four non-first-person modes and a
 * five-slot cycle order. Gson persists them as pretty-printed JSON in betterf5.json under Fabric's
 * config directory. getInstance lazily loads one shared instance. Both load and save pass through
 * sanitize, which clamps the distances and rewrites the slots into an order holding each of the
 * five modes exactly once. The config screen edits slots through setCycleSlot.
 */
package com.solraro.betterf5.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.solraro.betterf5.BetterF5Client;
import com.solraro.betterf5.PerspectiveMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public final class BetterF5Config {
    public static final double MIN_DISTANCE = 0.5;
    public static final double MAX_DISTANCE = 12.0;
    public static final double DEFAULT_DISTANCE = 4.0;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Set by the first getInstance call and returned to every later caller.
     */
    private static BetterF5Config instance;

    public double thirdPersonBackDistance = DEFAULT_DISTANCE;
    public double thirdPersonFrontDistance = DEFAULT_DISTANCE;
    public double sideLeftDistance = DEFAULT_DISTANCE;
    public double sideRightDistance = DEFAULT_DISTANCE;

    /**
     * Field names are the JSON keys; renaming one makes older files fall back to its initializer.
     */
    public PerspectiveMode cycleSlot1 = PerspectiveMode.FIRST_PERSON;
    public PerspectiveMode cycleSlot2 = PerspectiveMode.THIRD_PERSON_BACK;
    public PerspectiveMode cycleSlot3 = PerspectiveMode.THIRD_PERSON_FRONT;
    public PerspectiveMode cycleSlot4 = PerspectiveMode.SIDE_LEFT;
    public PerspectiveMode cycleSlot5 = PerspectiveMode.SIDE_RIGHT;

    public static BetterF5Config getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    /**
     * A missing, empty, unreadable or malformed file yields defaults, which are written straight
     * back to disk.
     */
    public static BetterF5Config load() {
        Path configPath = getConfigPath();
        if (Files.exists(configPath)) {
            try {
                // Gson returns null for empty text, which falls through to defaults; keys absent
                // from the file keep their field initializers.
                BetterF5Config config = GSON.fromJson(Files.readString(configPath), BetterF5Config.class);
                if (config != null) {
                    // The config is sanitized but not saved, so out-of-range values stay in the
                    // file until the next save.
                    config.sanitize();
                    return config;
                }
            } catch (IOException | JsonParseException exception) {
                BetterF5Client.LOGGER.error("Failed to load Better F5 config", exception);
            }
        }

        BetterF5Config config = new BetterF5Config();
        config.save();
        return config;
    }

    public void save() {
        // Sanitizing first means the written JSON is always the clamped, deduplicated state,
        // whatever the public fields were set to.
        sanitize();
        Path configPath = getConfigPath();
        try {
            // Failures are logged and swallowed; the in-memory values stay as they are.
            Files.createDirectories(configPath.getParent());
            Files.writeString(configPath, GSON.toJson(this));
        } catch (IOException exception) {
            BetterF5Client.LOGGER.error("Failed to save Better F5 config", exception);
        }
    }

    public double getDistance(PerspectiveMode perspectiveMode) {
        // First person has no camera distance, so it returns 0.0; SIDE_RIGHT is the one mode left
        // when the code reaches the final return.
        if (perspectiveMode == PerspectiveMode.FIRST_PERSON) {
            return 0.0;
        }
        if (perspectiveMode == PerspectiveMode.THIRD_PERSON_BACK) {
            return thirdPersonBackDistance;
        }
        if (perspectiveMode == PerspectiveMode.THIRD_PERSON_FRONT) {
            return thirdPersonFrontDistance;
        }
        if (perspectiveMode == PerspectiveMode.SIDE_LEFT) {
            return sideLeftDistance;
        }
        return sideRightDistance;
    }

    public void sanitize() {
        thirdPersonBackDistance = clampDistance(thirdPersonBackDistance);
        thirdPersonFrontDistance = clampDistance(thirdPersonFrontDistance);
        sideLeftDistance = clampDistance(sideLeftDistance);
        sideRightDistance = clampDistance(sideRightDistance);
        // Arrays.asList accepts null slots, such as a JSON null, which List.of would reject;
        // normalization then drops them.
        applyCycleOrder(normalizeCycleOrder(Arrays.asList(
            cycleSlot1,
            cycleSlot2,
            cycleSlot3,
            cycleSlot4,
            cycleSlot5)));
    }

    public static double clampDistance(double distance) {
        // NaN would pass through max and min unchanged, so NaN and both infinities reset to 4.0;
        // otherwise 20.0 becomes 12.0 and 0.1 becomes 0.5.
        if (Double.isNaN(distance) || Double.isInfinite(distance)) {
            return DEFAULT_DISTANCE;
        }
        return Math.max(MIN_DISTANCE, Math.min(MAX_DISTANCE, distance));
    }

    private static Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve("betterf5.json");
    }

    public List<PerspectiveMode> getCycleOrder() {
        return List.of(cycleSlot1, cycleSlot2, cycleSlot3, cycleSlot4, cycleSlot5);
    }

    public PerspectiveMode getCycleSlot(int index) {
        // The index must be 0 to 4; any other value throws from the list.
        return getCycleOrder().get(index);
    }

    /**
     * Example: from FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT, SIDE_LEFT, SIDE_RIGHT,
     * setCycleSlot(0, SIDE_LEFT) gives SIDE_LEFT, THIRD_PERSON_BACK, THIRD_PERSON_FRONT,
     * FIRST_PERSON, SIDE_RIGHT.
     */
    public void setCycleSlot(int index, PerspectiveMode perspectiveMode) {
        List<PerspectiveMode> cycleOrder = new ArrayList<>(getCycleOrder());
        PerspectiveMode previous = cycleOrder.get(index);
        int existingIndex = cycleOrder.indexOf(perspectiveMode);
        cycleOrder.set(index, perspectiveMode);
        // Without the swap the mode would sit in two slots, and normalization would drop the later
        // copy and shift the slots after it.
        if (existingIndex >= 0 && existingIndex != index) {
            cycleOrder.set(existingIndex, previous);
        }
        applyCycleOrder(normalizeCycleOrder(cycleOrder));
    }

    public static PerspectiveMode getDefaultCycleSlot(int index) {
        return PerspectiveMode.defaultCycleOrder().get(index);
    }

    /**
     * Keeps the first copy of each non-null mode, then appends the missing modes in default order;
     * for example, THIRD_PERSON_BACK, THIRD_PERSON_BACK, null, THIRD_PERSON_FRONT,
     * THIRD_PERSON_BACK becomes THIRD_PERSON_BACK, THIRD_PERSON_FRONT, FIRST_PERSON, SIDE_LEFT,
     * SIDE_RIGHT.
     */
    private static List<PerspectiveMode> normalizeCycleOrder(List<PerspectiveMode> rawOrder) {
        List<PerspectiveMode> normalized = new ArrayList<>();
        for (PerspectiveMode perspectiveMode : rawOrder) {
            if (perspectiveMode != null && !normalized.contains(perspectiveMode)) {
                normalized.add(perspectiveMode);
            }
        }

        for (PerspectiveMode defaultMode : PerspectiveMode.defaultCycleOrder()) {
            if (!normalized.contains(defaultMode)) {
                normalized.add(defaultMode);
            }
        }

        // With five distinct constants, the list already holds exactly five here; subList only
        // bounds it, and applyCycleOrder reads the view immediately.
        return normalized.subList(0, PerspectiveMode.defaultCycleOrder().size());
    }

    private void applyCycleOrder(List<PerspectiveMode> cycleOrder) {
        // List position maps directly to slot number, so index 0 fills cycleSlot1.
        cycleSlot1 = cycleOrder.get(0);
        cycleSlot2 = cycleOrder.get(1);
        cycleSlot3 = cycleOrder.get(2);
        cycleSlot4 = cycleOrder.get(3);
        cycleSlot5 = cycleOrder.get(4);
    }
}
