package org.Zenroro.welcomeplus.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

import org.Zenroro.welcomeplus.config.AllowedChar;
import org.Zenroro.welcomeplus.config.AllowedColor;
import org.Zenroro.welcomeplus.config.welcomeplus_config;

public final class WMQModMenuIntegration implements ModMenuApi {

    private static final String LABEL_COLOR = "§6§l§l";
    private static final String FIELD_COLOR = "§f";

    private void addSpacer(ConfigCategory category, ConfigEntryBuilder eb) {
        category.addEntry(eb.startTextDescription(class_2561.method_43470(" ")).build());
    }

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> {
            welcomeplus_config cfg = welcomeplus_config.get();

            ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("§f§lWelcome+"));

            ConfigEntryBuilder eb = builder.entryBuilder();

            // ── Messages ──────────────────────────────────────────────────────
            ConfigCategory messages = builder.getOrCreateCategory(class_2561.method_43470("Messages"));

            addMessage(messages, eb, "Welcome Message",
                cfg.welcomeMessage, "Welcome!",
                v -> cfg.welcomeMessage = v,
                null);

            addMessage(messages, eb, "Welcome Back Message",
                cfg.wbMessage, "wb!",
                v -> cfg.wbMessage = v,
                new ToggleBinding(() -> cfg.enableWB, v -> cfg.enableWB = v));

            addMessage(messages, eb, "Good Luck Message",
                cfg.glMessage, "gl!",
                v -> cfg.glMessage = v,
                new ToggleBinding(() -> cfg.enableGL, v -> cfg.enableGL = v));

            // ── Command Button Categories ──────────────────────────────────────
            addButtonCategory(builder, eb, "Left",
                cfg.charLeft, cfg.charLeft2, cfg.charLeft3, cfg.charLeft4, cfg.charLeft5,
                cfg.charLeft6, cfg.charLeft7, cfg.charLeft8, cfg.charLeft9, cfg.charLeft10);

            addButtonCategory(builder, eb, "Right",
                cfg.charRight, cfg.charRight2, cfg.charRight3, cfg.charRight4, cfg.charRight5,
                cfg.charRight6, cfg.charRight7, cfg.charRight8, cfg.charRight9, cfg.charRight10);

            builder.setSavingRunnable(welcomeplus_config::save);
            return builder.build();
        };
    }

    private void addMessage(
            ConfigCategory category,
            ConfigEntryBuilder eb,
            String label,
            String currentValue,
            String defaultValue,
            Consumer<String> saveConsumer,
            ToggleBinding toggle
    ) {
        category.addEntry(eb.startTextDescription(
            class_2561.method_43470(LABEL_COLOR + label)
        ).build());

        category.addEntry(eb.startStrField(
            class_2561.method_43470(FIELD_COLOR + "Message"),
            currentValue
        )
        .setDefaultValue(defaultValue)
        .setSaveConsumer(saveConsumer)
        .build());

        if (toggle != null) {
            category.addEntry(eb.startBooleanToggle(
                class_2561.method_43470(FIELD_COLOR + "Enable"),
                toggle.get()
            )
            .setDefaultValue(true)
            .setSaveConsumer(toggle::set)
            .build());
        }

    }

    private void addButtonCategory(
            ConfigBuilder builder,
            ConfigEntryBuilder eb,
            String side,
            welcomeplus_config.ButtonConfig... buttons
    ) {
        ConfigCategory category = builder.getOrCreateCategory(
            class_2561.method_43470(side + " Command Buttons")
        );

        for (int i = 0; i < buttons.length; i++) {
            welcomeplus_config.ButtonConfig btn = buttons[i];

            category.addEntry(eb.startTextDescription(class_2561.method_43470("§6§l§l" + side + " Button " + (i + 1))).build());

            List<String> options = Arrays.stream(AllowedChar.values())
                .map(c -> c.symbol)
                .toList();
            String current = AllowedChar.fromSymbol(btn.symbol).symbol;

            category.addEntry(eb.startDropdownMenu(
                class_2561.method_43470(FIELD_COLOR + "Character"),
                current,
                v -> v
            )
            .setSelections(options)
            .setDefaultValue(options.getFirst())
            .setSaveConsumer(selected -> btn.symbol = AllowedChar.fromSymbol(selected).symbol)
            .build());

            category.addEntry(eb.startTextDescription(class_2561.method_43470(FIELD_COLOR + "\ud83e\udc73")).build());

            category.addEntry(eb.startEnumSelector(
                class_2561.method_43470(FIELD_COLOR + "Character Color"),
                AllowedColor.class,
                AllowedColor.fromCode(btn.color)
            )
            .setDefaultValue(AllowedColor.WHITE)
            .setSaveConsumer(v -> btn.color = v.code)
            .build());

            category.addEntry(eb.startStrField(
                class_2561.method_43470(FIELD_COLOR + "Command"),
                btn.command
            )
            .setDefaultValue("")
            .setSaveConsumer(v -> btn.command = v)
            .build());

            category.addEntry(eb.startStrField(
                class_2561.method_43470(FIELD_COLOR + "Button Tooltip"),
                btn.tooltip
            )
            .setDefaultValue("")
            .setSaveConsumer(v -> btn.tooltip = v)
            .build());

            category.addEntry(eb.startBooleanToggle(
                class_2561.method_43470(FIELD_COLOR + "Enable"),
                btn.enabled
            )
            .setDefaultValue(false)
            .setSaveConsumer(v -> btn.enabled = v)
            .build());

            addSpacer(category, eb);

        }
    }

    private record ToggleBinding(Supplier<Boolean> getter, Consumer<Boolean> setter) {
        boolean get() { return getter.get(); }
        void set(boolean v) { setter.accept(v); }
    }

}
