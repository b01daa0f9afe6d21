package de.rendavia.mticket.internal;

import de.rendavia.mticket.MessageDownloadCallback;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The screens to tell how a download of the shop's messages ended (the manifest sync tells it).
 */
public final class EventBusRegistry {

    private static final Set<MessageDownloadCallback> listeners = new CopyOnWriteArraySet<>();

    private EventBusRegistry() {
    }

    public static void register(MessageDownloadCallback listener) {
        listeners.add(listener);
    }

    public static void unregister(MessageDownloadCallback listener) {
        listeners.remove(listener);
    }

    /**
     * Tells every registered screen (and the library's message listeners) the outcome: changed
     * messages, none changed, or failed.
     */
    public static void notifyDownload(boolean success, boolean changed) {
        Set<MessageDownloadCallback> all = new java.util.LinkedHashSet<>(listeners);
        for (Object listener : LibraryInternal.getMessageListeners()) {
            all.add((MessageDownloadCallback) listener);
        }
        for (MessageDownloadCallback listener : all) {
            if (!success) {
                listener.onMessageDownloadFailed();
            } else if (changed) {
                listener.onMessageDownloadSuccessful();
            } else {
                listener.onMessageDownloadNoChanges();
            }
        }
    }
}
