/*
 * Holds the WelcomePlus settings as public fields that Gson maps to and from welcomeplus.json in
 * the Fabric config directory. get lazily loads one shared instance on its first call. load reads
 * the file, or writes defaults when the file is missing, and falls back to fresh defaults when
 * reading or parsing fails. save writes the shared instance back, so edits to its fields reach
 * disk only when save is called.
 */
package org.Zenroro.welcomeplus.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class welcomeplus_config {
    /**
     * Pretty printing indents the saved JSON with one field per line.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class initializes, so the Fabric loader must already be available at
     * that point.
     */
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "welcomeplus.json");
    private static final Logger LOGGER = LoggerFactory.getLogger("WelcomePlus/Config");

    // General messages
    public String welcomeMessage = "Welcome!";
    public String wbMessage = "wb!";
    public boolean enableWB = true;
    public String glMessage = "gl!";
    public boolean enableGL = true;

    // Button config inner class;
    public static class ButtonConfig {
        /**
         * Every one of the twenty button slots starts disabled with an empty command until the
         * JSON sets it.
         */
        public boolean enabled = false;
        public String symbol = "⚙";
        public String command = "";
        public String tooltip = "";
        /**
         * A section-sign formatting code, white by default.
         */
        public String color = "§f";
        public boolean closeChatAfterPress = true;
    }

    // Left-side buttons
public ButtonConfig charLeft = new ButtonConfig();
public ButtonConfig charLeft2 = new ButtonConfig();
public ButtonConfig charLeft3 = new ButtonConfig();
public ButtonConfig charLeft4 = new ButtonConfig();
public ButtonConfig charLeft5 = new ButtonConfig();
public ButtonConfig charLeft6 = new ButtonConfig();
public ButtonConfig charLeft7 = new ButtonConfig();
public ButtonConfig charLeft8 = new ButtonConfig();
public ButtonConfig charLeft9 = new ButtonConfig();
public ButtonConfig charLeft10 = new ButtonConfig();

// Right-side buttons
public ButtonConfig charRight = new ButtonConfig();
public ButtonConfig charRight2 = new ButtonConfig();
public ButtonConfig charRight3 = new ButtonConfig();
public ButtonConfig charRight4 = new ButtonConfig();
public ButtonConfig charRight5 = new ButtonConfig();
public ButtonConfig charRight6 = new ButtonConfig();
public ButtonConfig charRight7 = new ButtonConfig();
public ButtonConfig charRight8 = new ButtonConfig();
public ButtonConfig charRight9 = new ButtonConfig();
public ButtonConfig charRight10 = new ButtonConfig();
    // Singleton Instance
    private static welcomeplus_config INSTANCE;

    /**
     * Only the first call touches the disk; later calls return the same object even if the file
     * changes.
     */
    public static welcomeplus_config get() {
        if (INSTANCE == null) {
            INSTANCE = load();
        }
        return INSTANCE;
    }

    private static welcomeplus_config load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                LOGGER.info("Loading WelcomePlus config from {}", CONFIG_FILE.getAbsolutePath());
                // Gson builds the object through the no-arg constructor, so keys absent from the
                // JSON keep their field defaults.
                welcomeplus_config loaded = GSON.fromJson(reader, welcomeplus_config.class);
                // An empty file parses to null; fall back to defaults
                if (loaded != null) {
                    return loaded;
                }
            } catch (IOException | JsonParseException e) {
                // After an error, execution falls through to return defaults without overwriting
                // the broken file.
                LOGGER.error("Failed to load WelcomePlus config!", e);
            }
        } else {
            LOGGER.warn("No config file found. Creating a new one with defaults...");
            welcomeplus_config config = new welcomeplus_config();
            // Uses the private overload, because save() would call get() while INSTANCE is still
            // null and re-enter load.
            save(config);
            return config;
        }
        return new welcomeplus_config();
    }

    public static void save() {
        save(get());
    }

    private static void save(welcomeplus_config config) {
        // FileWriter truncates the existing file; a failed write is only logged and callers are
        // not told.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(config, writer);
            LOGGER.info("WelcomePlus config saved to {}", CONFIG_FILE.getAbsolutePath());
        } catch (IOException e) {
            LOGGER.error("Failed to save WelcomePlus config!", e);
        }
    }

}
