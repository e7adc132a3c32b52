package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

/**
 * Stand-in for Fabric API's client lifecycle events: listeners for the client having started.
 */
public final class ClientLifecycleEvents {
    public static final ClientStartedEvent CLIENT_STARTED = new ClientStartedEvent();

    private ClientLifecycleEvents() {
    }

    public interface ClientStarted {
        void onClientStarted(class_310 client);
    }

    public static final class ClientStartedEvent {
        private final List<ClientStarted> listeners = new ArrayList<>();

        public void register(ClientStarted listener) {
            listeners.add(listener);
        }

        /** Called by the launcher once the client has started. */
        public void fire(class_310 client) {
            listeners.forEach(listener -> listener.onClientStarted(client));
        }
    }
}
