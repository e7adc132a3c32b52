package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's text: a translation key and its arguments, shown through the loaded
 * language files.
 */
public final class class_2561 {
    /** Translations from the loaded language files; the launcher fills it. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;
    private final Object[] arguments;

    private class_2561(String key, Object[] arguments) {
        this.key = key;
        this.arguments = arguments;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... arguments) {
        return new class_2561(key, arguments);
    }

    /** The translated text, or the raw key where no language file has it. */
    @Override
    public String toString() {
        return String.format(LANGUAGE.getOrDefault(key, key), arguments);
    }
}
