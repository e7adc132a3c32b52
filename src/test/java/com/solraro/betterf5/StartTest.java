package com.solraro.betterf5;

import static com.solraro.betterf5.PerspectiveMode.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.solraro.betterf5.config.BetterF5Config;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import launcher.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the launcher: typed commands in, printed lines out, in a temporary game dir. */
class StartTest {
    @TempDir
    Path gameDir;

    /** The lines printed after the start line. */
    private List<String> start(String... commands) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Launcher.launch(new String[] {"--gameDir", gameDir.toString()},
            new BufferedReader(new StringReader(String.join("\n", commands))), new PrintStream(printed, true, UTF_8));
        return printed.toString(UTF_8).lines().skip(1).toList();
    }

    private BetterF5Config savedConfig() throws Exception {
        return new Gson().fromJson(Files.readString(gameDir.resolve("config/betterf5.json")), BetterF5Config.class);
    }

    @Test
    void startWritesDefaultsAndF5StepsThroughDefaultOrder() throws Exception {
        assertEquals(List.of(
            "third person back, camera 0.00 65.62 -4.00 yaw 0.0 pitch 0.0, camera entity none, terrain updates 1",
            "third person front, camera 0.00 65.62 4.00 yaw 180.0 pitch -0.0, camera entity none, terrain updates 2",
            "third person back, camera 4.00 65.62 -0.00 yaw 90.0 pitch 0.0, camera entity none, terrain updates 3",
            "third person back, camera -4.00 65.62 -0.00 yaw -90.0 pitch 0.0, camera entity none, terrain updates 4",
            "first person, camera 0.00 65.62 0.00 yaw 0.0 pitch 0.0, camera entity held, terrain updates 5"),
            start("f5", "f5", "f5", "f5", "f5"));
        assertEquals(PerspectiveMode.defaultCycleOrder(), savedConfig().getCycleOrder());
    }

    @Test
    void handWrittenConfigIsLoadedSanitizedAndItsOrderCycled() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/betterf5.json"),
            "{\"sideRightDistance\": 50, \"cycleSlot1\": \"SIDE_RIGHT\", \"cycleSlot2\": \"SIDE_RIGHT\", \"cycleSlot3\": null}");
        List<String> lines = start("f5", "f5", "f5", "f5", "f5");
        assertEquals(List.of("third person back, camera 0.00 65.62 -4.00 yaw 0.0", "third person front, camera 0.00 65.62 4.00 yaw 180.0",
            "third person back, camera -12.00 65.62 -0.00 yaw -90.0", "third person back, camera 4.00 65.62 -0.00 yaw 90.0",
            "first person, camera 0.00 65.62 0.00 yaw 0.0"), lines.stream().map(line -> line.substring(0, line.indexOf(" pitch"))).toList());
    }

    @Test
    void cameraDistanceScalesByLargerOfEntityAndVehicleScale() throws Exception {
        List<String> lines = start("player 0 64 0 0 30 2", "f5", "ride 3", "f5");
        assertTrue(lines.get(1).contains("camera 0.00 69.62 -6.93 yaw 0.0 pitch 30.0"), lines.get(1));
        assertTrue(lines.get(3).contains("camera 0.00 59.62 10.39 yaw 180.0 pitch -30.0"), lines.get(3));
    }

    @Test
    void configScreenShowsEnglishAndSavesClampedDistanceAndSwappedSlot() throws Exception {
        List<String> lines = start("menu", "set 2 20", "set 7 SIDE_LEFT", "save");
        assertTrue(lines.contains("  7. Slot 1: First Person (The view shown at this step)"), lines.toString());
        assertFalse(lines.toString().contains("config.betterf5"), lines.toString());
        BetterF5Config saved = savedConfig();
        assertEquals(12.0, saved.thirdPersonBackDistance);
        assertEquals(List.of(SIDE_LEFT, THIRD_PERSON_BACK, THIRD_PERSON_FRONT, FIRST_PERSON, SIDE_RIGHT), saved.getCycleOrder());
    }
}
