package net.minecraft;

/**
 * Stand-in for Minecraft's camera: vanilla's placement each frame, and moves along its view axes.
 */
public class class_4184 {
    /** Eye height above the entity's feet, this tick and last tick: a standing player's. */
    private float field_18721 = 1.62F;
    private float field_18722 = 1.62F;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;

    /** Vanilla's placement: at the entity's eyes, turned for the front view, 4 blocks back in third person. */
    public void method_19321(class_1937 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickProgress) {
        float yaw = focusedEntity.method_5705(tickProgress);
        float pitch = focusedEntity.method_5695(tickProgress);
        method_19325(inverseView ? yaw + 180.0F : yaw, inverseView ? -pitch : pitch);
        method_19327(
            class_3532.method_16436(tickProgress, focusedEntity.field_6014, focusedEntity.method_23317()),
            class_3532.method_16436(tickProgress, focusedEntity.field_6036, focusedEntity.method_23318())
                + class_3532.method_16439(tickProgress, field_18722, field_18721),
            class_3532.method_16436(tickProgress, focusedEntity.field_5969, focusedEntity.method_23321()));
        if (thirdPerson) {
            method_19324(-method_19318(4.0F), 0.0F, 0.0F);
        }
    }

    protected void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    protected void method_19327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Moves along the view axes: forward (yaw 0 looks to +z, pitch 90 down), up and right. */
    protected void method_19324(float forward, float up, float right) {
        double sinYaw = Math.sin(Math.toRadians(yaw));
        double cosYaw = Math.cos(Math.toRadians(yaw));
        double sinPitch = Math.sin(Math.toRadians(pitch));
        double cosPitch = Math.cos(Math.toRadians(pitch));
        method_19327(
            x - forward * sinYaw * cosPitch - up * sinYaw * sinPitch - right * cosYaw,
            y - forward * sinPitch + up * cosPitch,
            z + forward * cosYaw * cosPitch + up * cosYaw * sinPitch - right * sinYaw);
    }

    /** Shortens a pull-back that would enter a block; the stand-in world has none. */
    private float method_19318(float distance) {
        return distance;
    }

    @Override
    public String toString() {
        return String.format("camera %.2f %.2f %.2f yaw %.1f pitch %.1f", x, y, z, yaw, pitch);
    }
}
