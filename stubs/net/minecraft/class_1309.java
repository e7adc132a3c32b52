package net.minecraft;

/**
 * Stand-in for Minecraft's living entity: an entity with a size scale.
 */
public class class_1309 extends class_1297 {
    private final float scale;

    public class_1309(float scale) {
        this.scale = scale;
    }

    public float method_55693() {
        return scale;
    }
}
