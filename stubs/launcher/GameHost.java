package launcher;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.api.ClothConfigScreen;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigListEntry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_5498;

/**
 * The host's part, in place of the game: loaded through the launcher's transforming class loader,
 * it calls the mod's entrypoints, starts the client and plays the typed commands.
 */
public final class GameHost {
    private GameHost() {
    }

    public static void run(JsonObject modJson, Path gameDir, BufferedReader input, PrintStream output) throws IOException, ReflectiveOperationException {
        FabricLoader.getInstance().setGameDir(gameDir);
        String languagePath = "assets/" + modJson.get("id").getAsString() + "/lang/en_us.json";
        try (InputStream stream = GameHost.class.getClassLoader().getResourceAsStream(languagePath)) {
            class_2561.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), Map.class));
        }
        JsonObject entrypoints = modJson.getAsJsonObject("entrypoints");
        for (Object clientEntrypoint : createEntrypoints(entrypoints, "client")) {
            ((ClientModInitializer) clientEntrypoint).onInitializeClient();
        }
        List<Object> modMenuEntrypoints = createEntrypoints(entrypoints, "modmenu");

        class_310 client = new class_310();
        class_1309 player = new class_1309(1.0F);
        player.teleport(0.0, 64.0, 0.0, 0.0F, 0.0F);
        client.cameraEntity = player;
        ClientLifecycleEvents.CLIENT_STARTED.fire(client);
        class_4184 camera = new class_4184();
        class_1937 world = new class_1937();
        ClothConfigScreen screen = null;
        output.println("Started in " + gameDir.toAbsolutePath() + "; commands: f5, player X Y Z YAW PITCH SCALE, ride SCALE, menu, set N VALUE, save");

        for (String line = input.readLine(); line != null; line = input.readLine()) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "f5" -> {
                        client.field_1690.field_1824.press();
                        client.method_1508();
                        class_5498 perspective = client.field_1690.method_31044();
                        camera.method_19321(world, client.method_1560(), !perspective.method_31034(), perspective.method_31035(), 1.0F);
                        output.printf("%s, %s, camera entity %s, terrain updates %d%n", perspective, camera,
                            client.field_1773.cameraEntity == null ? "none" : "held", client.field_1769.scheduledTerrainUpdates);
                    }
                    case "player" -> {
                        player = new class_1309(Float.parseFloat(words[6]));
                        player.teleport(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                            Float.parseFloat(words[4]), Float.parseFloat(words[5]));
                        client.cameraEntity = player;
                        output.println("player placed");
                    }
                    case "ride" -> {
                        player.vehicle = new class_1309(Float.parseFloat(words[1]));
                        output.println("riding");
                    }
                    case "menu" -> {
                        screen = (ClothConfigScreen) ((ModMenuApi) modMenuEntrypoints.get(0)).getModConfigScreenFactory().create(null);
                        output.println(screen.title);
                        int number = 1;
                        for (ConfigCategory category : screen.categories) {
                            output.println("[" + category.name + "]");
                            for (ConfigListEntry<?> entry : category.entries) {
                                output.println("  " + number++ + ". " + entry);
                            }
                        }
                    }
                    case "set" -> {
                        ConfigListEntry<?> entry = screen.entries().get(Integer.parseInt(words[1]) - 1);
                        entry.type(words[2]);
                        output.println(entry);
                    }
                    case "save" -> {
                        screen.save();
                        output.println("saved");
                    }
                    default -> output.println("unknown command: " + line);
                }
            } catch (RuntimeException exception) {
                output.println("error: " + (screen == null && words[0].matches("set|save") ? "open the menu first" : exception));
            }
        }
    }

    private static List<Object> createEntrypoints(JsonObject entrypoints, String kind) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        for (JsonElement className : entrypoints.getAsJsonArray(kind)) {
            created.add(Class.forName(className.getAsString(), true, GameHost.class.getClassLoader()).getDeclaredConstructor().newInstance());
        }
        return created;
    }
}
