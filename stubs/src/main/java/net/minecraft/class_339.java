package net.minecraft;

/** Stand-in for Minecraft's widget: bounds, label, focus and hover. */
public abstract class class_339 {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final class_2561 message;
    private boolean focused;
    boolean hovered;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /**
     * Every widget counts as active and visible here, while Minecraft's widget also needs both for
     * the mouse to be over it.
     */
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public boolean method_49606() {
        return hovered;
    }

    public boolean method_25367() {
        return focused;
    }

    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    public abstract void method_25348(double mouseX, double mouseY);
}
