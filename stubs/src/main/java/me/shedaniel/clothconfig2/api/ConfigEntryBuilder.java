// Stand-in for Cloth Config's API (not served here): starts the entries a config screen offers.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public AbstractConfigListEntry<Object> startTextDescription(Component text) {
        return new AbstractConfigListEntry<>(text, null, null, null);
    }

    public AbstractConfigListEntry<String> startStrField(Component label, String value) {
        return new AbstractConfigListEntry<>(label, value, typed -> typed, null);
    }

    public AbstractConfigListEntry<Boolean> startBooleanToggle(Component label, boolean value) {
        return new AbstractConfigListEntry<>(label, value, typed -> switch (typed) {
            case "true" -> true;
            case "false" -> false;
            default -> throw new IllegalArgumentException("not true or false: " + typed);
        }, null);
    }

    // A dropdown takes what is typed into it as well as its selections.
    public AbstractConfigListEntry<String> startStringDropdownMenu(Component label, String value) {
        return new AbstractConfigListEntry<>(label, value, typed -> typed, null);
    }

    public <T extends Enum<T>> AbstractConfigListEntry<T> startEnumSelector(Component label, Class<T> type, T value) {
        return new AbstractConfigListEntry<>(label, value, typed -> Enum.valueOf(type, typed), List.of(type.getEnumConstants()));
    }
}
