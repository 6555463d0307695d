/*
 * Common entry point whose initializer does nothing.
 */
package org.Zenroro.welcomeplus;

import net.fabricmc.api.ModInitializer;

public class welcomeplus implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
