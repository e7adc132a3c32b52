package net.minecraft;

/**
 * Stand-in for Minecraft's key binding: it counts presses until the game takes them.
 */
public class class_304 {
    private int pendingPresses;

    /** One press of the key, as the keyboard would report it. */
    public void press() {
        pendingPresses++;
    }

    /** Takes one pending press; false when none is left. */
    public boolean method_1436() {
        if (pendingPresses == 0) {
            return false;
        }
        pendingPresses--;
        return true;
    }
}
