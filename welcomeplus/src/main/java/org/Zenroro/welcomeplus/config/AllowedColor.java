package org.Zenroro.welcomeplus.config;

// Minecraft's sixteen chat colours and their formatting codes.
public enum AllowedColor {
    BLACK("§0"),
    DARK_BLUE("§1"),
    DARK_GREEN("§2"),
    DARK_AQUA("§3"),
    DARK_RED("§4"),
    DARK_PURPLE("§5"),
    GOLD("§6"),
    GRAY("§7"),
    DARK_GRAY("§8"),
    BLUE("§9"),
    GREEN("§a"),
    AQUA("§b"),
    RED("§c"),
    LIGHT_PURPLE("§d"),
    YELLOW("§e"),
    WHITE("§f");

    public final String code;

    AllowedColor(String code) {
        this.code = code;
    }

    public static AllowedColor fromCode(String code) {
        for (AllowedColor c : values()) {
            if (c.code.equals(code)) return c;
        }
        return WHITE;
    }
}
