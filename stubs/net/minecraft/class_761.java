package net.minecraft;

/**
 * Stand-in for Minecraft's world renderer: it counts the terrain updates scheduled.
 */
public class class_761 {
    public int scheduledTerrainUpdates;

    public void method_3292() {
        scheduledTerrainUpdates++;
    }
}
