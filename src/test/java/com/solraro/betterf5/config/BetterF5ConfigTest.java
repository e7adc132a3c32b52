package com.solraro.betterf5.config;

import static com.solraro.betterf5.PerspectiveMode.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solraro.betterf5.PerspectiveMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BetterF5ConfigTest {
    @TempDir
    Path gameDir;
    Path configFile;

    @BeforeEach
    void pointConfigDirAtTempDir() {
        FabricLoader.getInstance().setGameDir(gameDir);
        configFile = gameDir.resolve("config/betterf5.json");
    }

    @Test
    void missingEmptyOrMalformedFileGivesDefaultsWrittenBack() throws IOException {
        assertEquals(PerspectiveMode.defaultCycleOrder(), BetterF5Config.load().getCycleOrder());
        String defaults = Files.readString(configFile);
        Files.writeString(configFile, "");
        assertEquals(4.0, BetterF5Config.load().sideRightDistance);
        assertEquals(defaults, Files.readString(configFile));
        Files.writeString(configFile, "{\"sideLeftDistance\": 6,");
        assertEquals(4.0, BetterF5Config.load().sideLeftDistance);
    }

    @Test
    void loadSanitizesOutOfRangeNanNullAndRepeatedValues() throws IOException {
        Files.createDirectories(configFile.getParent());
        Files.writeString(configFile, "{\"thirdPersonBackDistance\": 20, \"thirdPersonFrontDistance\": NaN, \"sideLeftDistance\": 0.1,"
            + " \"cycleSlot1\": \"SIDE_LEFT\", \"cycleSlot2\": \"SIDE_LEFT\", \"cycleSlot3\": null, \"cycleSlot4\": \"FIRST_PERSON\"}");
        BetterF5Config config = BetterF5Config.load();
        assertEquals(List.of(12.0, 4.0, 0.5, 4.0), List.of(config.thirdPersonBackDistance, config.thirdPersonFrontDistance,
            config.sideLeftDistance, config.sideRightDistance));
        assertEquals(List.of(SIDE_LEFT, FIRST_PERSON, SIDE_RIGHT, THIRD_PERSON_BACK, THIRD_PERSON_FRONT), config.getCycleOrder());
    }

    @Test
    void unreadableAndUnwritableFileIsLoggedAndGivesDefaults() throws IOException {
        Files.createDirectories(configFile);
        assertEquals(4.0, BetterF5Config.load().thirdPersonBackDistance);
    }

    @Test
    void setCycleSlotSwapsWithTheSlotThatHeldTheMode() {
        BetterF5Config config = new BetterF5Config();
        config.setCycleSlot(0, SIDE_LEFT);
        assertEquals(List.of(SIDE_LEFT, THIRD_PERSON_BACK, THIRD_PERSON_FRONT, FIRST_PERSON, SIDE_RIGHT), config.getCycleOrder());
    }
}
