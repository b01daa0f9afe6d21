package de.rendavia.mticket.common;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The screens to tell when the state of a shop message on this device changed.
 */
public final class DeviceInfo {

    private static final Set<MessageUpdateListener> listeners = new CopyOnWriteArraySet<>();

    private DeviceInfo() {
    }

    public static void register(MessageUpdateListener listener) {
        listeners.add(listener);
    }

    public static void unregister(MessageUpdateListener listener) {
        listeners.remove(listener);
    }

    public static void notifyMessageUpdated(long messageId) {
        for (MessageUpdateListener listener : listeners) {
            listener.onMessageUpdated(messageId);
        }
    }
}
