// Stand-in for Minecraft's client main (not served here), started by the launcher once the mods are initialized.
// No window: a person's input, one command a line, until "quit" or the end of input. "config" is Mod Menu's part.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Main {
    public static void main(String[] modMenuEntrypoints) throws Exception {
        List<ModMenuApi> modMenus = new ArrayList<>();
        for (String name : modMenuEntrypoints) {
            modMenus.add((ModMenuApi) Class.forName(name).getConstructor().newInstance());
        }
        LocalPlayer player = new LocalPlayer(new ClientPacketListener());
        Minecraft minecraft = new Minecraft(player, 320, 240);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            String[] words = line.split(" ", 3);
            try {
                switch (words[0]) {
                    case "chat" -> minecraft.setScreen(new ChatScreen());
                    case "press" -> minecraft.screen.renderables.get(Integer.parseInt(words[1])).onPress();
                    case "sleep", "wake" -> player.sleeping = words[0].equals("sleep");
                    case "config" -> {
                        for (ModMenuApi modMenu : modMenus) {
                            minecraft.setScreen(modMenu.getModConfigScreenFactory().create(minecraft.screen));
                        }
                    }
                    case "set" -> {
                        AbstractConfigListEntry<?> entry = ((ClothConfigScreen) minecraft.screen).entries().get(Integer.parseInt(words[1]));
                        entry.set(words.length > 2 ? words[2] : "");
                        System.out.println("entry " + words[1] + ": " + entry);
                        continue;
                    }
                    case "save" -> ((ClothConfigScreen) minecraft.screen).save();
                    default -> {
                        System.out.println("commands: chat, press N, sleep, wake, config, set N VALUE, save, quit");
                        continue;
                    }
                }
                show(minecraft);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    private static void show(Minecraft minecraft) {
        System.out.println("sleeping: " + minecraft.player.isSleeping());
        System.out.println("screen: " + (minecraft.screen == null ? "none" : minecraft.screen.title.getString()));
        if (minecraft.screen == null) return;
        List<Button> widgets = minecraft.screen.renderables;
        for (int i = 0; i < widgets.size(); i++) {
            Button b = widgets.get(i);
            System.out.println("widget " + i + ": " + b.message.getString() + " x=" + b.x + " y=" + b.y + " w=" + b.width
                    + " h=" + b.height + " tooltip=" + (b.tooltip == null ? "" : b.tooltip.message.getString()));
        }
        if (minecraft.screen instanceof ClothConfigScreen config) {
            int n = 0;
            for (ConfigCategory category : config.categories) {
                System.out.println("category: " + category.name.getString());
                for (AbstractConfigListEntry<?> entry : category.entries) {
                    System.out.println("entry " + n++ + ": " + entry);
                }
            }
        }
    }
}
