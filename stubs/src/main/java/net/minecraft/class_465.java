package net.minecraft;

/** Stand-in for Minecraft's container screen: its panel, centred on the screen. */
public abstract class class_465<T> extends class_437 {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;

    /** The handler, inventory and title only serve slots and drawing, which are not here. */
    protected class_465(T handler, class_1661 inventory, class_2561 title) {
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }
}
