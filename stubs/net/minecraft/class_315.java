package net.minecraft;

/**
 * Stand-in for Minecraft's game options: the perspective key and the current perspective.
 */
public class class_315 {
    public final class_304 field_1824 = new class_304();
    private class_5498 perspective = class_5498.field_26664;

    public class_5498 method_31044() {
        return perspective;
    }

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }
}
