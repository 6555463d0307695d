/*
 * Builds the Mod Menu settings screen with Cloth Config, binding each entry to a field of the
 * config object returned by welcomeplus_config.get(). Each time the screen opens, the factory
 * creates a Messages category and one category for each side's command buttons through the
 * addMessage and addButtonCategory helpers. Each entry's save consumer writes back into that same
 * config object, and the builder's saving runnable then calls welcomeplus_config.save.
 */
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

import net.minecraft.network.chat.Component;

import org.Zenroro.welcomeplus.config.AllowedChar;
import org.Zenroro.welcomeplus.config.AllowedColor;
import org.Zenroro.welcomeplus.config.welcomeplus_config;

public final class WMQModMenuIntegration implements ModMenuApi {

    /**
     * Prefix of formatting codes put before header text (message titles and button numbers);
     * Component.literal keeps the codes in the string, so the game renders the header styled.
     */
    private static final String LABEL_COLOR = "\u00a76\u00a7l";
    private static final String FIELD_COLOR = "\u00a7f";

    // ==============================
    // SPACER
    // ==============================
    private void addSpacer(ConfigCategory category, ConfigEntryBuilder eb) {
        // A description entry holding one space serves as an empty row; addButtonCategory adds one
        // after each button's group of entries to separate them.
        category.addEntry(
                eb.startTextDescription(Component.literal(" "))
                        .build()
        );
    }

    // ==============================
    // MAIN MENU
    // ==============================
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Mod Menu calls this lambda each time the screen opens, so the entries start from the
        // config values current at that moment; parent is the screen Cloth Config goes back to
        // when closed.
        return parent -> {

            welcomeplus_config cfg = welcomeplus_config.get();

            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(Component.literal("\u00a7f\u00a7lWelcome+"));

            ConfigEntryBuilder eb = builder.entryBuilder();

            // ==============================
            // MESSAGES
            // ==============================
            ConfigCategory messages = builder.getOrCreateCategory(Component.literal("Messages"));

            // Passing null as the toggle makes addMessage skip the Enable switch, so the welcome
            // message has no on/off setting; the wb and gl messages bind their enable flags
            // through a ToggleBinding.
            addMessage(messages, eb, "Welcome Message", cfg.welcomeMessage, "Welcome!", v -> cfg.welcomeMessage = v, null);
            addMessage(messages, eb, "Welcome Back Message", cfg.wbMessage, "wb!", v -> cfg.wbMessage = v, new ToggleBinding(() -> cfg.enableWB, v -> cfg.enableWB = v));
            addMessage(messages, eb, "Good Luck Message", cfg.glMessage, "gl!", v -> cfg.glMessage = v, new ToggleBinding(() -> cfg.enableGL, v -> cfg.enableGL = v));

            // ==============================
            // LEFT BUTTONS
            // ==============================
            addButtonCategory(builder, eb, "Left",
                    cfg.charLeft, cfg.charLeft2, cfg.charLeft3, cfg.charLeft4, cfg.charLeft5,
                    cfg.charLeft6, cfg.charLeft7, cfg.charLeft8, cfg.charLeft9, cfg.charLeft10);

            // ==============================
            // RIGHT BUTTONS
            // ==============================
            addButtonCategory(builder, eb, "Right",
                    cfg.charRight, cfg.charRight2, cfg.charRight3, cfg.charRight4, cfg.charRight5,
                    cfg.charRight6, cfg.charRight7, cfg.charRight8, cfg.charRight9, cfg.charRight10);

            // Runs on save, after Cloth Config has applied the entries' save consumers to cfg.
            builder.setSavingRunnable(welcomeplus_config::save);
            return builder.build();
        };
    }

    // ==============================
    // MESSAGE HELPER
    // ==============================
    private void addMessage(ConfigCategory category, ConfigEntryBuilder eb,
                            String label, String currentValue, String defaultValue,
                            Consumer<String> saveConsumer,
                            ToggleBinding toggle) {

        // Each message gets a styled header, the editable text with its reset default, and, only
        // when a toggle is supplied, an Enable switch.
        category.addEntry(
                eb.startTextDescription(Component.literal(LABEL_COLOR + label))
                        .build()
        );

        category.addEntry(
                eb.startStrField(Component.literal(FIELD_COLOR + "Message"), currentValue)
                        .setDefaultValue(defaultValue)
                        .setSaveConsumer(saveConsumer)
                        .build()
        );

        // toggle.get() reads the bound field once for the initial state; toggle::set adapts the
        // boolean setter to the Consumer<Boolean> the entry expects, unboxing the saved value.
        if (toggle != null) {
            category.addEntry(
                    eb.startBooleanToggle(Component.literal(FIELD_COLOR + "Enable"), toggle.get())
                            .setDefaultValue(true)
                            .setSaveConsumer(toggle::set)
                            .build()
            );
        }
    }

    // ==============================
    // BUTTON CATEGORY
    // ==============================
    private void addButtonCategory(ConfigBuilder builder, ConfigEntryBuilder eb,
                                   String side,
                                   welcomeplus_config.ButtonConfig... buttons) {

        // getOrCreateCategory returns an existing category for a repeated name, so the side string
        // is what keeps the Left and Right tabs apart.
        ConfigCategory category =
                builder.getOrCreateCategory(Component.literal(side + " Command Buttons"));

        // Buttons are numbered in argument order from 1, so charLeft or charRight is Button 1 and
        // the tenth argument is Button 10.
        for (int i = 0; i < buttons.length; i++) {
            welcomeplus_config.ButtonConfig btn = buttons[i];

            category.addEntry(
                    eb.startTextDescription(Component.literal(LABEL_COLOR + side + " Button " + (i + 1)))
                            .build()
            );

            // The dropdown offers every AllowedChar symbol in declaration order; the first becomes
            // the reset default, with an empty string only if the enum has no constants.
            List<String> symbolOptions =
                    Arrays.stream(AllowedChar.values())
                            .map(c -> c.symbol)
                            .toList();

            // The stored symbol goes through AllowedChar.fromSymbol, so the dropdown opens on an
            // AllowedChar constant's symbol; the save consumer normalises the chosen text the same
            // way before writing btn.symbol.
            String currentSymbol = AllowedChar.fromSymbol(btn.symbol).symbol;

            category.addEntry(
                    eb.startStringDropdownMenu(Component.literal(FIELD_COLOR + "Character"), currentSymbol)
                            .setSelections(symbolOptions)
                            .setDefaultValue(symbolOptions.isEmpty() ? "" : symbolOptions.getFirst())
                            .setSaveConsumer(selected -> btn.symbol = AllowedChar.fromSymbol(selected).symbol)
                            .build()
            );

            category.addEntry(
                    eb.startTextDescription(Component.literal(FIELD_COLOR + "\uD83E\uDC73"))
                            .build()
            );

            // The color is stored as the enum's code string; AllowedColor.fromCode maps it back to
            // a constant for the initial value, and reset picks WHITE.
            category.addEntry(
                    eb.startEnumSelector(
                                    Component.literal(FIELD_COLOR + "Character Color"),
                                    AllowedColor.class,
                                    AllowedColor.fromCode(btn.color)
                            )
                            .setDefaultValue(AllowedColor.WHITE)
                            .setSaveConsumer(v -> btn.color = v.code)
                            .build()
            );

            category.addEntry(
                    eb.startStrField(Component.literal(FIELD_COLOR + "Command"), btn.command)
                            .setDefaultValue("")
                            .setSaveConsumer(v -> btn.command = v)
                            .build()
            );

            category.addEntry(
                    eb.startStrField(Component.literal(FIELD_COLOR + "Button Tooltip"), btn.tooltip)
                            .setDefaultValue("")
                            .setSaveConsumer(v -> btn.tooltip = v)
                            .build()
            );

            // New or reset buttons default to disabled, while close-after-press defaults to on;
            // ChatScreenMixin reads enabled to decide whether the button is drawn at all.
            category.addEntry(
                    eb.startBooleanToggle(Component.literal(FIELD_COLOR + "Enable"), btn.enabled)
                            .setDefaultValue(false)
                            .setSaveConsumer(v -> btn.enabled = v)
                            .build()
            );

            category.addEntry(
                    eb.startBooleanToggle(Component.literal(FIELD_COLOR + "Close Chat After Pressed"), btn.closeChatAfterPress)
                            .setDefaultValue(true)
                            .setSaveConsumer(v -> btn.closeChatAfterPress = v)
                            .build()
            );

            addSpacer(category, eb);
        }
    }

    // ==============================
    // TOGGLE BINDING WRAPPER
    // ==============================
    private record ToggleBinding(
            Supplier<Boolean> getter,
            Consumer<Boolean> setter
    ) {
        /**
         * Wraps a getter and setter over a config boolean, so addMessage can read and write the
         * flag without knowing which field it is.
         */
        boolean get() { return getter.get(); }
        void set(boolean v) { setter.accept(v); }
    }

}
