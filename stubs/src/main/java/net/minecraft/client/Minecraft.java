// Stand-in for Minecraft's client (not served here): the player and the open screen, at a fixed GUI size.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    public final LocalPlayer player;
    public Screen screen;
    private final int width;
    private final int height;

    public Minecraft(LocalPlayer player, int width, int height) {
        this.player = player;
        this.width = width;
        this.height = height;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }
}
