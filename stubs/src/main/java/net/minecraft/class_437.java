package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's screen: its size, text renderer and widgets. Nothing is drawn. */
public abstract class class_437 {
    /** GLFW's code of the Escape key. */
    public static final int ESCAPE = 256;
    protected class_327 field_22793;
    protected int field_22789;
    protected int field_22790;
    private final List<class_339> children = new ArrayList<>();
    private boolean open;

    /** Opens the screen at the given size, as the game does. */
    public void method_25423(int width, int height) {
        field_22793 = new class_327();
        field_22789 = width;
        field_22790 = height;
        children.clear();
        open = true;
        method_25426();
    }

    /** Escape closes the screen. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != ESCAPE)
            return false;
        open = false;
        return true;
    }

    public boolean isOpen() {
        return open;
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<class_339> method_25396() {
        return children;
    }

    /** The mouse moved to x, y: the widgets under it are hovered. */
    public void method_16014(double x, double y) {
        // Hover follows the last move here, while Minecraft works it out while drawing.
        children.forEach(child -> child.hovered = child.method_25405(x, y));
    }
}
