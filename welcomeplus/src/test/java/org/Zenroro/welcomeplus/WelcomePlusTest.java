package org.Zenroro.welcomeplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test starts the mod as the game would: the launcher in a child JVM, commands on its input.
class WelcomePlusTest {
    @TempDir
    Path dir;

    private String launch(String input) throws Exception {
        // The child gets this JVM and classpath; UTF-8 stdout lets symbols such as ⚙ and § survive
        // the decoding below.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dstdout.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Launcher")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // Closing the stream gives the child end of input after the last command, so runs need no
        // "quit".
        try (OutputStream in = process.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        // Output is drained before waiting, so a full pipe cannot stall the child; stderr is
        // merged in.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    private void writeConfig(String json) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/welcomeplus.json"), json);
    }

    private JsonObject readConfig() throws Exception {
        return JsonParser.parseString(Files.readString(dir.resolve("config/welcomeplus.json"))).getAsJsonObject();
    }

    private static void assertHas(String output, String line) {
        // The trailing newline forces a whole-line match, so "tooltip=" cannot match
        // "tooltip=Home".
        assertTrue(output.contains(line + "\n"), "missing \"" + line + "\" in:\n" + output);
    }

    @Test
    void startWritesDefaultConfigAndEmptyOrBrokenFileGivesDefaults() throws Exception {
        String output = launch("chat\nquit\n");
        assertHas(output, "[Welcome Message Quickchat] Client initialized!");
        JsonObject config = readConfig();
        assertEquals("Welcome!", config.get("welcomeMessage").getAsString());
        assertTrue(config.get("enableGL").getAsBoolean());
        assertTrue(config.get("enableWB").getAsBoolean());
        for (String side : new String[] {"charLeft", "charRight"}) {
            // Suffixes "" and 2 to 10 give ten buttons per side.
            for (String n : new String[] {"", "2", "3", "4", "5", "6", "7", "8", "9", "10"}) {
                JsonObject button = config.getAsJsonObject(side + n);
                assertFalse(button.get("enabled").getAsBoolean());
                assertEquals("⚙", button.get("symbol").getAsString());
                assertEquals("§f", button.get("color").getAsString());
            }
        }

        // Both an empty file and malformed JSON must fall back to the defaults.
        for (String broken : new String[] {"", "{\"welcomeMessage\": \"Hi\",,}"}) {
            writeConfig(broken);
            output = launch("chat\n");
            assertHas(output, "widget 0: Welcome x=135 y=209 w=50 h=16 tooltip=Welcome!");
            assertHas(output, "widget 2: WB x=190 y=209 w=30 h=16 tooltip=wb!");
        }
    }

    @Test
    void messageButtonsSendTheirMessageAndCloseChat() throws Exception {
        String output = launch("chat\npress 1\n");
        assertHas(output, "widget 0: Welcome x=135 y=209 w=50 h=16 tooltip=Welcome!");
        assertHas(output, "widget 1: GL x=100 y=209 w=30 h=16 tooltip=gl!");
        assertHas(output, "widget 2: WB x=190 y=209 w=30 h=16 tooltip=wb!");
        // Widgets count from 0, so "press 1" is GL.
        assertTrue(output.endsWith("[server] chat: gl!\nsleeping: false\nscreen: none\n"), output);

        writeConfig("{\"enableWB\": false}");
        output = launch("chat\n");
        assertHas(output, "widget 1: GL x=100 y=209 w=30 h=16 tooltip=gl!");
        assertFalse(output.contains("WB"), output);
    }

    @Test
    void commandButtonsSendTheirCommand() throws Exception {
        writeConfig("""
                {"charLeft": {"enabled": true, "color": "§c", "symbol": "★", "tooltip": "Home", "command": " /home ",
                              "closeChatAfterPress": false},
                 "charLeft2": {"enabled": false, "command": "/spawn"},
                 "charRight": {"enabled": true, "command": ""}}
                """);
        // The first button keeps chat open, the disabled charLeft2 is skipped, and charRight has
        // an empty command.
        String output = launch("chat\npress 2\npress 2\npress 4\n");
        assertHas(output, "widget 2: §c★ x=75 y=209 w=20 h=16 tooltip=Home");
        assertHas(output, "widget 4: §f⚙ x=225 y=209 w=20 h=16 tooltip=");
        assertFalse(output.contains("widget 5"), output);
        // The command is trimmed and its slash dropped; no server line follows it, so neither the
        // second press nor the empty command sends anything.
        String afterFirstPress = output.substring(output.indexOf("[server] command: home\nsleeping: false\nscreen: Chat\n"));
        assertEquals(afterFirstPress.indexOf("[server]"), afterFirstPress.lastIndexOf("[server]"), output);
        assertTrue(output.endsWith("sleeping: false\nscreen: none\n"), output);
    }

    @Test
    void sleepingPlayerGetsNoButtons() throws Exception {
        String output = launch("sleep\nchat\n");
        // Nothing is printed after the chat screen opens, so no widget lines appear.
        assertTrue(output.endsWith("sleeping: true\nscreen: Chat\n"), output);
    }

    @Test
    void configScreenEditsAndSavesTheConfig() throws Exception {
        writeConfig("{\"charLeft\": {\"symbol\": \"★\"}}");
        // "Z" is not among the listed characters, so the symbol is saved as the default ⚙, not the
        // ★ from the file.
        String output = launch("config\nset 1 Hi all\nset 9 Z\nset 11 RED\nset 14 true\nsave\nchat\n");
        assertHas(output, "category: Messages");
        assertHas(output, "entry 1: §fMessage = Welcome! (default Welcome!)");
        assertHas(output, "category: Left Command Buttons");
        assertHas(output, "entry 9: §fCharacter = ★ (default ⚙) of [⚙, ⌂, ★, ❤, ⚔, ✔, ✖, ♪]");
        assertHas(output, "category: Right Command Buttons");
        assertHas(output, "entry 185: §fEnable = false (default false)");

        JsonObject config = readConfig();
        assertEquals("Hi all", config.get("welcomeMessage").getAsString());
        JsonObject button = config.getAsJsonObject("charLeft");
        assertEquals("⚙", button.get("symbol").getAsString());
        assertEquals("§c", button.get("color").getAsString());
        assertTrue(button.get("enabled").getAsBoolean());
        assertHas(output, "widget 2: §c⚙ x=75 y=209 w=20 h=16 tooltip=");
    }
}
