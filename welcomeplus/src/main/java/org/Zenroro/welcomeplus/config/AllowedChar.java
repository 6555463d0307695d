package org.Zenroro.welcomeplus.config;

// Symbols a command button may show; each one is drawn by Minecraft's font.
public enum AllowedChar {
    GEAR("⚙"),
    HOME("⌂"),
    STAR("★"),
    HEART("❤"),
    SWORDS("⚔"),
    CHECK("✔"),
    CROSS("✖"),
    NOTE("♪");

    public final String symbol;

    AllowedChar(String symbol) {
        this.symbol = symbol;
    }

    public static AllowedChar fromSymbol(String symbol) {
        for (AllowedChar c : values()) {
            if (c.symbol.equals(symbol)) return c;
        }
        return values()[0];
    }
}
