package net.minecraft;

/**
 * Stand-in for Minecraft's entity: position now and last tick, rotation and vehicle.
 */
public class class_1297 {
    public double field_6014;
    public double field_6036;
    public double field_5969;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    public class_1297 vehicle;

    /** Places the entity, last tick's position included, as a teleport does. */
    public void teleport(double x, double y, double z, float yaw, float pitch) {
        this.field_6014 = this.x = x;
        this.field_6036 = this.y = y;
        this.field_5969 = this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /** Yaw at this point of the tick; the stand-in entity does not turn between ticks. */
    public float method_5705(float tickProgress) {
        return yaw;
    }

    public float method_5695(float tickProgress) {
        return pitch;
    }

    public class_1297 method_5854() {
        return vehicle;
    }
}
