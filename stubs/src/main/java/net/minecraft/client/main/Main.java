package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Comparator;
import java.util.stream.Collectors;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_481;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Stand-in for the game's start: the bootstrap, the mods' entrypoints, then the creative inventory,
 * driven by one action a line from standard input, with its state printed after each.
 */
public final class Main {
    private static boolean started;

    /** Registers the vanilla items and groups, then runs the mods' main and client entrypoints. */
    public static synchronized void bootstrap() {
        if (started)
            return;
        started = true;
        class_7706.bootstrap();
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static class_481 openCreativeInventory() {
        class_481 screen = new class_481();
        // The screen opens at a fixed 400 by 300 here, while Minecraft sizes a screen from its
        // window and GUI scale.
        screen.method_25423(400, 300);
        return screen;
    }

    /** A plain line is typed; ":back", ":esc", ":click X Y", ":select ID", ":page N", ":reopen" and ":config" act. */
    public static void main(String[] args) throws IOException {
        // The arguments go unread here, whereas Minecraft's client main parses options such as the
        // username and game directory from them before it starts the game.
        bootstrap();
        class_481 screen = openCreativeInventory();
        print(screen);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            switch (words[0]) {
                case ":back" -> screen.method_25404(class_342.BACKSPACE, 0, 0);
                case ":esc" -> screen.method_25404(class_481.ESCAPE, 0, 0);
                case ":click" -> {
                    double x = Double.parseDouble(words[1]), y = Double.parseDouble(words[2]);
                    screen.method_16014(x, y);
                    screen.method_25402(x, y, 0);
                }
                case ":select" -> screen.setSelectedItemGroup(class_7923.field_44687.method_10223(id(words[1])));
                case ":page" -> {
                    // Fabric's page buttons go one page at a time, to a page that holds a group.
                    int page = Integer.parseInt(words[1]);
                    while (screen.getCurrentPage() != page && screen.switchToPage(screen.getCurrentPage() + Integer.signum(page - screen.getCurrentPage()))) {
                    }
                }
                case ":reopen" -> screen = openCreativeInventory();
                case ":config" -> {
                    for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                        var config = (AutoConfig.ConfigScreen) api.getModConfigScreenFactory().create(screen);
                        System.out.println("config screen (back to " + config.parent.getClass().getSimpleName() + "): " + config.entries);
                    }
                }
                default -> {
                    for (char c : line.toCharArray())
                        screen.method_25400(c, 0);
                }
            }
            print(screen);
        }
    }

    private static class_2960 id(String id) {
        String[] parts = id.split(":", 2);
        return parts.length == 2 ? class_2960.method_60655(parts[0], parts[1]) : class_2960.method_60655("minecraft", id);
    }

    private static void print(class_481 screen) {
        if (!screen.isOpen()) {
            System.out.println("inventory closed");
            System.out.println();
            return;
        }
        for (class_339 widget : screen.method_25396())
            if (widget instanceof class_342 box)
                System.out.printf("search box \"%s\": \"%s\" focused=%s at %d,%d size %dx%d%n", box.message.getString(),
                        box.method_1882(), box.method_25367(), box.x, box.y, box.width, box.height);
        for (int page = 0; !screen.getItemGroupsOnPage(page).isEmpty(); page++)
            System.out.println("page " + page + ": " + screen.getItemGroupsOnPage(page).stream()
                    .sorted(Comparator.comparing((class_1761 group) -> group.getRow()).thenComparing(class_1761::getColumn))
                    .map(Main::describe).collect(Collectors.joining(", ")));
        class_1761 selected = screen.getSelectedItemGroup();
        System.out.println("current page " + screen.getCurrentPage() + ", selected " + describe(selected)
                + (selected == class_7923.field_44687.method_29107(class_7706.SEARCH) ? ", item search \"" + screen.getItemSearchText() + "\"" : ""));
        System.out.println();
    }

    private static String describe(class_1761 group) {
        String row = group.getRow() == class_1761.class_7915.field_41049 ? "top" : "bottom";
        return group.method_7737().getString() + " (" + class_7923.field_44687.method_10221(group) + ", " + row + " " + group.getColumn() + ")";
    }
}
