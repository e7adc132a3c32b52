package net.minecraft;

/**
 * Stand-in for Minecraft's math helper: linear interpolation.
 */
public final class class_3532 {
    private class_3532() {
    }

    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
