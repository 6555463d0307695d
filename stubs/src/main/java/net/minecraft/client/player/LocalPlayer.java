// Stand-in for Minecraft's player (not served here): its connection and whether it sleeps.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;

public class LocalPlayer {
    public final ClientPacketListener connection;
    public boolean sleeping;

    public LocalPlayer(ClientPacketListener connection) {
        this.connection = connection;
    }

    public boolean isSleeping() {
        return sleeping;
    }
}
