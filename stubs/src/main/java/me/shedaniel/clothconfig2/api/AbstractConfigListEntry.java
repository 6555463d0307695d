// Stand-in for Cloth Config's entries and the builders that make them (not served here): one class is both.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class AbstractConfigListEntry<T> {
    private final Component label;
    private final Function<String, T> parser;
    private T value;
    private T defaultValue;
    private Consumer<T> saveConsumer;
    private List<T> selections;

    AbstractConfigListEntry(Component label, T value, Function<String, T> parser, List<T> selections) {
        this.label = label;
        this.value = value;
        this.parser = parser;
        this.selections = selections;
    }

    public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> setSelections(List<T> selections) {
        this.selections = selections;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return this;
    }

    // What a person types or picks in the entry.
    public void set(String typed) {
        if (parser == null) throw new IllegalStateException("not an editable entry");
        value = parser.apply(typed);
    }

    public void save() {
        if (saveConsumer != null) saveConsumer.accept(value);
    }

    @Override
    public String toString() {
        if (parser == null) return label.getString();
        return label.getString() + " = " + value + " (default " + defaultValue + ")"
                + (selections == null ? "" : " of " + selections);
    }
}
