package net.minecraft;

/**
 * Stand-in for Minecraft's world: an empty one, without blocks.
 */
public class class_1937 {
}
