package net.minecraft;

/**
 * Stand-in for Minecraft's client: its options, renderers and camera entity, and the input step
 * that holds vanilla's own perspective-key loop.
 */
public class class_310 {
    public final class_315 field_1690 = new class_315();
    public final class_757 field_1773 = new class_757();
    public final class_761 field_1769 = new class_761();
    /** The entity the camera follows; the launcher sets it. */
    public class_1297 cameraEntity;

    public class_1297 method_1560() {
        return cameraEntity;
    }

    /**
     * Handles input: each pending press of the perspective key steps to vanilla's next perspective.
     */
    public void method_1508() {
        while (field_1690.field_1824.method_1436()) {
            class_5498 previousPerspective = field_1690.method_31044();
            field_1690.method_31043(previousPerspective.method_31036());
            if (previousPerspective.method_31034() != field_1690.method_31044().method_31034()) {
                field_1773.method_3167(field_1690.method_31044().method_31034() ? method_1560() : null);
            }
            field_1769.method_3292();
        }
    }
}
