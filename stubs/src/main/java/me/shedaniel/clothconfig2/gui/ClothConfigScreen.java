// Stand-in for Cloth Config's config screen (not served here): its categories and their entries; nothing is drawn.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
    public final List<ConfigCategory> categories;
    private final Screen parent;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Component title, Screen parent, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public List<AbstractConfigListEntry<?>> entries() {
        return categories.stream().<AbstractConfigListEntry<?>>flatMap(category -> category.entries.stream()).toList();
    }

    // The save button: every entry's save consumer, then the saving runnable, then back to the parent screen.
    public void save() {
        entries().forEach(AbstractConfigListEntry::save);
        if (savingRunnable != null) savingRunnable.run();
        minecraft.setScreen(parent);
    }
}
