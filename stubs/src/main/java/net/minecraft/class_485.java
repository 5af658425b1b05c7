package net.minecraft;

/** Stand-in for Minecraft's container screen that shows status effects beside the panel. */
public abstract class class_485<T> extends class_465<T> {
    protected class_485(T handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }
}
