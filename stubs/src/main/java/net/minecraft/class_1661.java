package net.minecraft;

/** Stand-in for the player's inventory that a container screen is built with. */
public class class_1661 {
}
