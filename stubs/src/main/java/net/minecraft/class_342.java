package net.minecraft;

/** Stand-in for Minecraft's text field: editing at a cursor, with a maximum length. */
public class class_342 extends class_339 {
    /** GLFW's code of the backspace key. */
    public static final int BACKSPACE = 259;
    /** Text starts 4 pixels inside the box, and a glyph is 6 pixels wide. */
    private static final int PADDING = 4, GLYPH_WIDTH = 6;

    private String text = "";
    private int cursor;
    private int maxLength = 32;
    private boolean editable = true;
    private boolean focusUnlocked = true;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }

    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    /** The background is only drawn, and nothing is drawn here. */
    public void method_1858(boolean drawsBackground) {
    }

    public void method_1856(boolean focusUnlocked) {
        this.focusUnlocked = focusUnlocked;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursor = this.text.length();
    }

    public String method_1882() {
        return text;
    }

    @Override
    public void method_25365(boolean focused) {
        if (focusUnlocked || focused)
            super.method_25365(focused);
    }

    /** A click puts the cursor before the glyph under the mouse. */
    @Override
    public void method_25348(double mouseX, double mouseY) {
        cursor = Math.max(0, Math.min(text.length(), (int) (mouseX - x - PADDING) / GLYPH_WIDTH));
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only Backspace is handled here, while Minecraft's field handles other editing keys too.
        if (!method_25367() || keyCode != BACKSPACE)
            return false;
        if (editable && cursor > 0) {
            text = text.substring(0, cursor - 1) + text.substring(cursor);
            cursor--;
        }
        return true;
    }

    public boolean method_25400(char chr, int modifiers) {
        // Only control characters are refused here; Minecraft also refuses the section sign.
        if (!method_25367() || Character.isISOControl(chr))
            return false;
        if (editable && text.length() < maxLength) {
            text = text.substring(0, cursor) + chr + text.substring(cursor);
            cursor++;
        }
        return true;
    }
}
