// Stand-in for Minecraft's Button (not served here): label, place, size, tooltip and its press; nothing is drawn.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    public final Component message;
    public final int x, y, width, height;
    public final Tooltip tooltip;
    private final OnPress onPress;

    private Button(Builder builder) {
        this.message = builder.message;
        this.x = builder.x;
        this.y = builder.y;
        this.width = builder.width;
        this.height = builder.height;
        this.tooltip = builder.tooltip;
        this.onPress = builder.onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width, height;
        private Tooltip tooltip;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder tooltip(Tooltip tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public Button build() {
            return new Button(this);
        }
    }
}
