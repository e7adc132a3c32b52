package net.minecraft;

/**
 * Stand-in for Minecraft's game renderer: it keeps the camera entity it is handed.
 */
public class class_757 {
    public class_1297 cameraEntity;

    public void method_3167(class_1297 entity) {
        cameraEntity = entity;
    }
}
