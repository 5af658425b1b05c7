package net.minecraft;

/** Stand-in for a Minecraft item; its identity is its id in the item registry. */
public class class_1792 {
}
