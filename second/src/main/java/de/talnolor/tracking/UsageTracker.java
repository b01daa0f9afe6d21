package de.talnolor.tracking;

import de.talnolor.tracking.data.TrackingEntry;

/**
 * A tracking backend: receives the sessions, screens and events of the app, each as a
 * {@link TrackingEntry} (name and parameters) after the tracking mapping has translated it.
 */
public interface UsageTracker {

    void startSession(TrackingEntry entry);

    void endSession();

    /** The user's identity changed (login, logout); backends that keep one renew it. */
    default void updateIdentity() {
    }

    void trackEvent(TrackingEntry entry);

    void trackScreen(TrackingEntry entry);
}
