/*
 * Client entry point; on client initialization it only prints a startup line to standard output.
 */
package org.Zenroro.welcomeplus.client;

import net.fabricmc.api.ClientModInitializer;

public class welcomeplusClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        System.out.println("[Welcome Message Quickchat] Client initialized!");
    }
}
