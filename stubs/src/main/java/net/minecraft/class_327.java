package net.minecraft;

/** Stand-in for the text renderer that screens hand to their widgets; nothing is drawn. */
public class class_327 {
}
