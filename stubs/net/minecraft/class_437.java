package net.minecraft;

/**
 * Stand-in for Minecraft's screen: there is nothing to draw it on, so it holds nothing itself.
 */
public class class_437 {
}
