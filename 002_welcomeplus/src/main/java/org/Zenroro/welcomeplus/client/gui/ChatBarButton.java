package org.Zenroro.welcomeplus.client.gui;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

public class ChatBarButton extends class_339 {

    private final Runnable      action;
    private final class_327     textRenderer;
    private final class_2561    tooltip;

    public ChatBarButton(int x, int y, int w, int h, class_2561 label, Runnable action, class_327 textRenderer) {
        this(x, y, w, h, label, action, textRenderer, null);
    }

    public ChatBarButton(int x, int y, int w, int h, class_2561 label, Runnable action, class_327 textRenderer, class_2561 tooltip) {
        super(x, y, w, h, label);
        this.action       = action;
        this.textRenderer = textRenderer;
        this.tooltip      = tooltip;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        if (action != null) action.run();
    }

    @Override
    protected void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {
        int bg = method_49606() ? 0xAA000000 : 0x66000000;
        ctx.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + this.method_25368(), this.method_46427() + this.method_25364(), bg);

        ctx.method_27534(textRenderer, method_25369(), this.method_46426() + this.method_25368() / 2, this.method_46427() + (this.method_25364() - 9) / 2, 0xFFFFFFFF);

        if (method_49606() && tooltip != null) {
            ctx.method_51438(textRenderer, tooltip, mouseX, mouseY);
        }
    }

    @Override
    protected void method_47399(class_6382 builder) {
        method_37021(builder);
    }

}
