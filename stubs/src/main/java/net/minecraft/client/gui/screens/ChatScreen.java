// Stand-in for Minecraft's chat screen (not served here): no input box, only what mixins add to it.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class ChatScreen extends Screen {
    public ChatScreen() {
        super(Component.literal("Chat"));
    }

    @Override
    protected void init() {
    }
}
