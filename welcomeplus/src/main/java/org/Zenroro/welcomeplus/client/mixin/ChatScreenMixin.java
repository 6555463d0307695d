/*
 * Adds a row of quick-chat buttons to the chat screen once it finishes initializing, unless the
 * player is sleeping. A centered Welcome button sends the configured message; optional GL and WB
 * buttons sit to its left and right, followed outward by up to ten command buttons per side from
 * welcomeplus_config. Each side keeps a running x position that every placed button advances, so
 * disabled entries leave no gap. Every button action passes through a per-id cooldown stored on
 * the screen instance.
 */
package org.Zenroro.welcomeplus.client.mixin;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.Zenroro.welcomeplus.client.gui.ChatBarButton;
import org.Zenroro.welcomeplus.config.welcomeplus_config;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChatScreen.class)
public abstract class ChatScreenMixin extends Screen {

    @Unique
    private static final long COOLDOWN_MS = 1500;

    protected ChatScreenMixin(Component title) {
        super(title);
    }

    /**
     * Last accepted press time per button id; as an instance field, each chat screen object starts
     * with an empty map and its own cooldowns.
     */
    @Unique
    private final Map<String, Long> buttonCooldowns = new HashMap<>();

    @Unique
    private Runnable wrapActionWithCooldown(Runnable action, String id) {
        // Example: a press at 10000 ms is recorded; one at 11000 ms is dropped because 1000 <
        // 1500; one at 11600 ms passes (1600) and becomes the new time. A missing id reads as 0,
        // so the first press goes through, and dropped presses leave the stored time unchanged.
        return () -> {
            long now = System.currentTimeMillis();
            long last = buttonCooldowns.getOrDefault(id, 0L);
            if (now - last < COOLDOWN_MS) return;
            buttonCooldowns.put(id, now);
            action.run();
        };
    }

    /**
     * Both overloads wrap the action in the cooldown keyed by id before handing it to
     * ChatBarButton; they differ only in whether a tooltip is attached.
     */
    @Unique
    private Button makeChatButton(int x, int y, int w, int h, Component label, Runnable action, String id) {
        return ChatBarButton.create(x, y, w, h, label, wrapActionWithCooldown(action, id));
    }

    @Unique
    private Button makeChatButton(int x, int y, int w, int h, Component label, Runnable action, Component tooltip, String id) {
        return ChatBarButton.create(x, y, w, h, label, wrapActionWithCooldown(action, id), tooltip);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void wmq$init(CallbackInfo ci) {
        // While the player is sleeping no buttons are added, leaving only the screen's own
        // widgets.
        if (this.minecraft != null
                && this.minecraft.player != null
                && this.minecraft.player.isSleeping()) {
            return;
        }

        welcomeplus_config cfg = welcomeplus_config.get();

        int GAP = 5;
        int WELCOME_W = 50;
        int SIDE_W = 30;
        int BTN_H = 16;
        int BTN_W = 20;

        // All buttons share one row 31 pixels above the bottom edge. Example with width 400:
        // Welcome spans x 175 to 225; with GL on, GL sits at 140 and the first left button ends at
        // 135, while WB starts at 230 and the first right button at 265.
        int y = height - 31;
        int welcomeX = (width - WELCOME_W) / 2;

        // WELCOME
        addRenderableWidget(makeChatButton(
                welcomeX,
                y,
                WELCOME_W,
                BTN_H,
                Component.literal("Welcome"),
                () -> {
                    // cfg.welcomeMessage is read at press time, so the sent text follows later
                    // changes to that field, while the tooltip text was fixed when the screen was
                    // built.
                    if (this.minecraft == null || this.minecraft.player == null) return;
                    this.minecraft.player.connection.sendChat(cfg.welcomeMessage);
                    this.minecraft.setScreen(null);
                },
                Component.literal(cfg.welcomeMessage),
                "welcome"
        ));

        int leftEdge = welcomeX - GAP;

        // GL
        if (cfg.enableGL) {
            // GL takes the slot left of Welcome and moves leftEdge past itself plus the gap; when
            // GL is off, the character buttons start right after Welcome's gap.
            int glX = leftEdge - SIDE_W;

            addRenderableWidget(makeChatButton(
                    glX,
                    y,
                    SIDE_W,
                    BTN_H,
                    Component.literal("GL"),
                    () -> {
                        if (this.minecraft == null || this.minecraft.player == null) return;
                        this.minecraft.player.connection.sendChat(cfg.glMessage);
                        this.minecraft.setScreen(null);
                    },
                    Component.literal(cfg.glMessage),
                    "gl"
            ));

            leftEdge = glX - GAP;
        }

        // LEFT SIDE BUTTONS
        leftEdge = addCharButton(leftEdge, y, BTN_W, BTN_H, cfg.charLeft, "charLeft");
        // Each call returns the new left edge, so enabled buttons pack leftward from charLeft to
        // charLeft10; the last call's result is not needed.
        leftEdge = addCharButton(leftEdge, y, BTN_W, BTN_H, cfg.charLeft2, "charLeft2");
        leftEdge = addCharButton(leftEdge, y, BTN_W, BTN_H, cfg.charLeft3, "charLeft3");
        leftEdge = addCharButton(leftEdge, y, BTN_W, BTN_H, cfg.charLeft4, "charLeft4");
        leftEdge = addCharButton(leftEdge, y, BTN_W, BTN_H, cfg.charLeft5, "charLeft5");
        leftEdge = addCharButton(leftEdge, y, BTN_W, BTN_H, cfg.charLeft6, "charLeft6");
        leftEdge = addCharButton(leftEdge, y, BTN_W, BTN_H, cfg.charLeft7, "charLeft7");
        leftEdge = addCharButton(leftEdge, y, BTN_W, BTN_H, cfg.charLeft8, "charLeft8");
        leftEdge = addCharButton(leftEdge, y, BTN_W, BTN_H, cfg.charLeft9, "charLeft9");
        addCharButton(leftEdge, y, BTN_W, BTN_H, cfg.charLeft10, "charLeft10");

        // RIGHT SIDE
        int rightX = welcomeX + WELCOME_W + GAP;

        if (cfg.enableWB) {
            addRenderableWidget(makeChatButton(
                    rightX,
                    y,
                    SIDE_W,
                    BTN_H,
                    Component.literal("WB"),
                    () -> {
                        if (this.minecraft == null || this.minecraft.player == null) return;
                        this.minecraft.player.connection.sendChat(cfg.wbMessage);
                        this.minecraft.setScreen(null);
                    },
                    Component.literal(cfg.wbMessage),
                    "wb"
            ));

            rightX += SIDE_W + GAP;
        }

        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight, "charRight");
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight2, "charRight2");
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight3, "charRight3");
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight4, "charRight4");
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight5, "charRight5");
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight6, "charRight6");
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight7, "charRight7");
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight8, "charRight8");
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight9, "charRight9");
        addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight10, "charRight10");
    }

    /**
     * Places the button so its right edge touches leftEdge and returns x minus the 5 pixel gap as
     * the next right edge; a disabled button returns leftEdge unchanged.
     */
    @Unique
    private int addCharButton(
            int leftEdge,
            int y,
            int w,
            int h,
            welcomeplus_config.ButtonConfig button,
            String id
    ) {
        if (!button.enabled) {
            return leftEdge;
        }

        int x = leftEdge - w;

        Runnable action = () -> {
            if (this.minecraft == null || this.minecraft.player == null) {
                return;
            }

            // The command is trimmed and one leading slash removed, because sendCommand takes the
            // command text without it; for example " /spawn " becomes "spawn". A null or blank
            // command sends nothing, though the chat can still close.
            String cmd = button.command == null ? "" : button.command.trim();

            if (cmd.startsWith("/")) {
                cmd = cmd.substring(1);
            }

            if (!cmd.isEmpty()) {
                this.minecraft.player.connection.sendCommand(cmd);
            }

            if (button.closeChatAfterPress) {
                this.minecraft.setScreen(null);
            }
        };

        // The label is the stored color code followed by the symbol; a null tooltip gives a button
        // without one, while an empty string still attaches an empty tooltip.
        if (button.tooltip == null) {
            addRenderableWidget(makeChatButton(
                    x,
                    y,
                    w,
                    h,
                    Component.literal(button.color + button.symbol),
                    action,
                    id
            ));
        } else {
            addRenderableWidget(makeChatButton(
                    x,
                    y,
                    w,
                    h,
                    Component.literal(button.color + button.symbol),
                    action,
                    Component.literal(button.tooltip),
                    id
            ));
        }
        return x - 5;
    }

    /**
     * Mirror of addCharButton for the right side: the button starts at rightX, the return value is
     * its right edge plus the 5 pixel gap, and the press action is built the same way.
     */
    @Unique
    private int addCharButtonRight(
            int rightX,
            int y,
            int w,
            int h,
            welcomeplus_config.ButtonConfig button,
            String id
    ) {
        if (!button.enabled) {
            return rightX;
        }

        Runnable action = () -> {
            if (this.minecraft == null || this.minecraft.player == null) {
                return;
            }

            String cmd = button.command == null ? "" : button.command.trim();

            if (cmd.startsWith("/")) {
                cmd = cmd.substring(1);
            }

            if (!cmd.isEmpty()) {
                this.minecraft.player.connection.sendCommand(cmd);
            }

            if (button.closeChatAfterPress) {
                this.minecraft.setScreen(null);
            }
        };

        if (button.tooltip == null) {
            addRenderableWidget(makeChatButton(
                    rightX,
                    y,
                    w,
                    h,
                    Component.literal(button.color + button.symbol),
                    action,
                    id
            ));
        } else {
            addRenderableWidget(makeChatButton(
                    rightX,
                    y,
                    w,
                    h,
                    Component.literal(button.color + button.symbol),
                    action,
                    Component.literal(button.tooltip),
                    id
            ));
        }

        return rightX + w + 5;
    }
}
