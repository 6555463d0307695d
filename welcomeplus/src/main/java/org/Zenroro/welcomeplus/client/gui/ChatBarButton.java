/*
 * Builds a vanilla Button at fixed bounds that runs an optional action on press, with an optional
 * hover tooltip; the shorter overload delegates with a null tooltip.
 */
package org.Zenroro.welcomeplus.client.gui;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

public final class ChatBarButton {
    private ChatBarButton() {
    }

    public static Button create(
            int x,
            int y,
            int width,
            int height,
            Component label,
            Runnable action
    ) {
        return create(x, y, width, height, label, action, null);
    }

    public static Button create(
            int x,
            int y,
            int width,
            int height,
            Component label,
            Runnable action,
            Component tooltip
    ) {
        Button.Builder builder = Button.builder(label, button -> {
            // A null action leaves the button doing nothing when clicked, instead of throwing.
            if (action != null) action.run();
        });

        builder.bounds(x, y, width, height);

        if (tooltip != null) {
            builder.tooltip(Tooltip.create(tooltip));
        }

        return builder.build();
    }
}
