/*
 * A process-wide singleton that passes the start and end of an inspection on to the registered
 * product screens. It remembers the inspection in progress, so a screen that registers during an
 * inspection is told about it at once. BeaconService calls the package-private onInspection and
 * onInspectionFinished.
 */
package de.rendavia.mticket.beacon;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells the product screens about an inspection that BeaconService saw.
 */
public final class BeaconManager {

    private static final BeaconManager INSTANCE = new BeaconManager();

    /**
     * Copy-on-write, so a listener can unregister while listeners are being notified without a
     * ConcurrentModificationException.
     */
    private final CopyOnWriteArraySet<BeaconListener> listeners = new CopyOnWriteArraySet<>();
    private TicketInspection current;

    private BeaconManager() {
    }

    public static BeaconManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context, BeaconListener listener) {
        listeners.add(listener);
        // Replays the running inspection to a screen that registers late.
        if (current != null) {
            listener.onTicketInspectionInProgress(current);
        }
    }

    public void unregister(Context context, BeaconListener listener) {
        listeners.remove(listener);
    }

    void onInspection(TicketInspection inspection) {
        current = inspection;
        for (BeaconListener listener : listeners) {
            listener.onTicketInspectionInProgress(inspection);
        }
    }

    void onInspectionFinished() {
        // Cleared before notifying, so a screen that registers from inside the callback is not
        // told about the finished inspection.
        current = null;
        for (BeaconListener listener : listeners) {
            listener.onTicketInspectionFinished();
        }
    }
}
