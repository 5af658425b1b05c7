package net.minecraft;

/** Stand-in for Minecraft's registry key: the id of an entry in a registry. */
public record class_5321<T>(class_2960 id) {
}
