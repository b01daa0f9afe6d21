/*
 * Keeps a process-wide set of listeners and passes backend switches and progress updates to each
 * of them. addListener and removeListener are the same as register and unregister.
 */
package de.rendavia.mticket.helper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells the screens that the backend in use changes (and how far the change is).
 */
public final class BackendChangeNotifier {

    public interface BackendChangeListener {
        void onBackendChanged(String from, String to);

        void onBackendChangeProgressUpdate(int progress);
    }

    /**
     * Copy-on-write, so a notify loop iterates over a snapshot. Listeners may register or
     * unregister during a callback without breaking the loop. Adding an equal listener twice has
     * no effect.
     */
    private static final Set<BackendChangeListener> listeners = new CopyOnWriteArraySet<>();

    private BackendChangeNotifier() {
    }

    public static void register(BackendChangeListener listener) {
        listeners.add(listener);
    }

    public static void unregister(BackendChangeListener listener) {
        listeners.remove(listener);
    }

    public static void addListener(BackendChangeListener listener) {
        register(listener);
    }

    public static void removeListener(BackendChangeListener listener) {
        unregister(listener);
    }

    public static void notifyBackendChanged(String from, String to) {
        for (BackendChangeListener listener : listeners) {
            listener.onBackendChanged(from, to);
        }
    }

    /**
     * The progress value is passed through unchanged; no range is enforced here.
     */
    public static void notifyProgress(int progress) {
        for (BackendChangeListener listener : listeners) {
            listener.onBackendChangeProgressUpdate(progress);
        }
    }
}
