// Stand-in for Minecraft's connection to a server (not served here): no server; it prints what would be sent.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
    public void sendChat(String message) {
        System.out.println("[server] chat: " + message);
    }

    public void sendCommand(String command) {
        System.out.println("[server] command: " + command);
    }
}
