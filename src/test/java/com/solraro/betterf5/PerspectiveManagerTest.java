package com.solraro.betterf5;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_315;
import net.minecraft.class_5498;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PerspectiveManagerTest {
    @Test
    void cyclePicksUpVanillaAndSideViewSurvivesSyncUntilVanillaDisagrees(@TempDir Path gameDir) {
        FabricLoader.getInstance().setGameDir(gameDir);
        class_315 options = new class_315();
        options.method_31043(class_5498.field_26666);
        PerspectiveManager.cycle(options);
        assertEquals(PerspectiveMode.SIDE_LEFT, PerspectiveManager.getCurrentPerspective());
        PerspectiveManager.syncFromVanilla(class_5498.field_26665);
        assertEquals(PerspectiveMode.SIDE_LEFT, PerspectiveManager.getCurrentPerspective());
        PerspectiveManager.syncFromVanilla(class_5498.field_26664);
        assertEquals(PerspectiveMode.FIRST_PERSON, PerspectiveManager.getCurrentPerspective());
    }
}
