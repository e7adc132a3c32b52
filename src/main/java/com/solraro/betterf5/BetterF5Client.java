/*
 * Initializes the mod on the client by loading the shared config first, then, once the client has
 * started, seeding PerspectiveManager from the perspective value the client reports.
 */
package com.solraro.betterf5;

import com.solraro.betterf5.config.BetterF5Config;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BetterF5Client implements ClientModInitializer {
    public static final String MOD_ID = "betterf5";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        // Called only for its side effect: the config file is read, or created with defaults,
        // during init rather than on first use.
        BetterF5Config.getInstance();

        ClientLifecycleEvents.CLIENT_STARTED.register(client ->
            PerspectiveManager.syncFromVanilla(client.field_1690.method_31044()));
    }
}
