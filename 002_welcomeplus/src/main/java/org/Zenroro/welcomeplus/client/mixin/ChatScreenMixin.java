package org.Zenroro.welcomeplus.client.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_408;
import net.minecraft.class_437;

import org.Zenroro.welcomeplus.client.gui.ChatBarButton;
import org.Zenroro.welcomeplus.config.welcomeplus_config;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_408.class)
public abstract class ChatScreenMixin extends class_437 {

    protected ChatScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * Creates a button drawn with this screen's own text renderer.
     */
    @Unique
    private ChatBarButton makeChatButton(int x, int y, int w, int h, class_2561 label, Runnable action) {
        return new ChatBarButton(x, y, w, h, label, action, this.field_22793);
    }

    @Unique
    private ChatBarButton makeChatButton(int x, int y, int w, int h, class_2561 label, Runnable action, class_2561 tooltip) {
        return new ChatBarButton(x, y, w, h, label, action, this.field_22793, tooltip);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void wmq$init(CallbackInfo ci) {
        welcomeplus_config cfg = welcomeplus_config.get();

        final int GAP        = 5;
        final int WELCOME_W  = 50;
        final int SIDE_W     = 30;
        final int BTN_H      = 16;
        final int BTN_W      = 20;
        final int y          = this.field_22790 - 14 - 17;
        int centerX          = (this.field_22789 - WELCOME_W) / 2;

        // Welcome — always visible
        this.method_37063(makeChatButton(centerX, y, WELCOME_W, BTN_H,
                class_2561.method_43470("Welcome"), () -> {
                    if (field_22787 != null && field_22787.field_1724 != null) {
                        field_22787.field_1724.field_3944.method_45729(cfg.welcomeMessage);
                        field_22787.method_1507(null);
                    }
                }, class_2561.method_43470(cfg.welcomeMessage)));

        // Left side buttons, placed right to left from the Welcome button: GL, then the character buttons
        int leftX = centerX - GAP;

        if (cfg.enableGL) {
            this.method_37063(makeChatButton(leftX - SIDE_W, y, SIDE_W, BTN_H,
                    class_2561.method_43470("GL"), () -> {
                        if (field_22787 != null && field_22787.field_1724 != null) {
                            field_22787.field_1724.field_3944.method_45729(cfg.glMessage);
                            field_22787.method_1507(null);
                        }
                    }, class_2561.method_43470(cfg.glMessage)));
            leftX -= (SIDE_W + GAP);
        }

        // Each enabled char button takes BTN_W + GAP; charLeft sits closest to the Welcome button
        leftX = addCharButton(leftX, y, BTN_W, BTN_H, cfg.charLeft);
        leftX = addCharButton(leftX, y, BTN_W, BTN_H, cfg.charLeft2);
        leftX = addCharButton(leftX, y, BTN_W, BTN_H, cfg.charLeft3);
        leftX = addCharButton(leftX, y, BTN_W, BTN_H, cfg.charLeft4);
        leftX = addCharButton(leftX, y, BTN_W, BTN_H, cfg.charLeft5);
        leftX = addCharButton(leftX, y, BTN_W, BTN_H, cfg.charLeft6);
        leftX = addCharButton(leftX, y, BTN_W, BTN_H, cfg.charLeft7);
        leftX = addCharButton(leftX, y, BTN_W, BTN_H, cfg.charLeft8);
        leftX = addCharButton(leftX, y, BTN_W, BTN_H, cfg.charLeft9);
        addCharButton(leftX, y, BTN_W, BTN_H, cfg.charLeft10);


        // Right side buttons, placed left to right from the Welcome button: WB, then the character buttons
        int rightX = centerX + WELCOME_W + GAP;

        if (cfg.enableWB) {
            this.method_37063(makeChatButton(rightX, y, SIDE_W, BTN_H,
                    class_2561.method_43470("WB"), () -> {
                        if (field_22787 != null && field_22787.field_1724 != null) {
                            field_22787.field_1724.field_3944.method_45729(cfg.wbMessage);
                            field_22787.method_1507(null);
                        }
                    }, class_2561.method_43470(cfg.wbMessage)));
            rightX += (SIDE_W + GAP);
        }

        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight);
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight2);
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight3);
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight4);
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight5);
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight6);
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight7);
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight8);
        rightX = addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight9);
        addCharButtonRight(rightX, y, BTN_W, BTN_H, cfg.charRight10);

    }

    @Unique
    private int addCharButton(int leftX, int y, int w, int h, welcomeplus_config.ButtonConfig btn) {
        if (!btn.enabled){
            return leftX;
        }

        leftX -= w; // Move left by button width to avoid overlap
        if (btn.tooltip == null) {
            this.method_37063(makeChatButton(leftX, y, w, h,
                    class_2561.method_43470(btn.color + btn.symbol), () -> {
                        if (field_22787 != null && field_22787.field_1724 != null) {
                            String cmd = btn.command == null ? "" : btn.command.trim();
                            if (cmd.startsWith("/")) {
                                cmd = cmd.substring(1);
                            }
                            if (!cmd.isEmpty()) {
                                field_22787.field_1724.field_3944.method_45730(cmd);
                            }
                            field_22787.method_1507(null);
                        }
                    }));
        } else {
            this.method_37063(makeChatButton(leftX, y, w, h,
                class_2561.method_43470(btn.color + btn.symbol), () -> {
                    if (field_22787 != null && field_22787.field_1724 != null) {
                        String cmd = btn.command == null ? "" : btn.command.trim();
                        if (cmd.startsWith("/")) {
                            cmd = cmd.substring(1);
                        }
                        if (!cmd.isEmpty()) {
                            field_22787.field_1724.field_3944.method_45730(cmd);
                        }
                        field_22787.method_1507(null);
                    }
                }, class_2561.method_43470(btn.tooltip)));
        }
        return leftX - 5;
    }

    @Unique
    private int addCharButtonRight(int rightX, int y, int w, int h, welcomeplus_config.ButtonConfig btn) {
        // Ensure button is enabled before adding
        if (!btn.enabled){
            return rightX;
        }


        if (btn.tooltip == null) {
            this.method_37063(makeChatButton(rightX, y, w, h,
                    class_2561.method_43470(btn.color + btn.symbol), () -> {
                        if (field_22787 != null && field_22787.field_1724 != null) {
                            String cmd = btn.command == null ? "" : btn.command.trim();
                            if (cmd.startsWith("/")) {
                                cmd = cmd.substring(1);
                            }
                            if (!cmd.isEmpty()) {
                                field_22787.field_1724.field_3944.method_45730(cmd);
                            }
                            field_22787.method_1507(null);
                        }
                    }));
        } else {
            this.method_37063(makeChatButton(rightX, y, w, h,
                class_2561.method_43470(btn.color + btn.symbol), () -> {
                    if (field_22787 != null && field_22787.field_1724 != null) {
                        String cmd = btn.command == null ? "" : btn.command.trim();
                        if (cmd.startsWith("/")) {
                            cmd = cmd.substring(1);
                        }
                        if (!cmd.isEmpty()) {
                            field_22787.field_1724.field_3944.method_45730(cmd);
                        }
                        field_22787.method_1507(null);
                    }
                }, class_2561.method_43470(btn.tooltip)));
        }
        return rightX + w + 5;
    }

}
