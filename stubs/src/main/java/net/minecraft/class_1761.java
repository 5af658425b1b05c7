package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.impl.itemgroup.FabricItemGroupImpl;
import net.fabricmc.fabric.mixin.itemgroup.ItemGroupAccessor;

/**
 * Stand-in for Minecraft's item group (creative tab), with the page, row and column that Fabric
 * API's mixins let a mod set. A group whose entries give no item is not displayed.
 */
public class class_1761 implements FabricItemGroupImpl, ItemGroupAccessor {
    private final class_2561 displayName;
    private final class_7914 entryCollector;
    private class_7915 row;
    private int column;
    private int page;

    private class_1761(class_7913 builder) {
        this.displayName = builder.displayName;
        this.entryCollector = builder.entryCollector;
        this.row = builder.row;
        this.column = builder.column;
    }

    public class_2561 method_7737() {
        return displayName;
    }

    public List<class_1799> method_47313() {
        List<class_1799> stacks = new ArrayList<>();
        // The collector runs again on each call and keeps a repeated stack; Minecraft's group
        // collects once per update, keeps the result, and throws when the same stack is added
        // twice.
        entryCollector.accept(new class_8128(), stacks::add);
        return stacks;
    }

    public boolean method_47311() {
        return !method_47313().isEmpty();
    }

    public class_7915 getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    @Override
    public void setRow(class_7915 row) {
        this.row = row;
    }

    @Override
    public void setColumn(int column) {
        this.column = column;
    }

    @Override
    public int fabric_getPage() {
        return page;
    }

    @Override
    public void fabric_setPage(int page) {
        this.page = page;
    }

    public enum class_7915 {
        field_41049, field_41050
    }

    /**
     * Holds no enabled features, operator flag or registry lookup here, all of which Minecraft's
     * display context carries.
     */
    public record class_8128() {
    }

    public interface class_7704 {
        void method_45420(class_1799 stack);
    }

    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    public static class class_7913 {
        private final class_7915 row;
        private final int column;
        private class_2561 displayName;
        private class_7914 entryCollector;

        public class_7913(class_7915 row, int column) {
            this.row = row;
            this.column = column;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        /** The icon is only drawn, and nothing is drawn here. */
        public class_7913 method_47320(Supplier<class_1799> icon) {
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }
}
