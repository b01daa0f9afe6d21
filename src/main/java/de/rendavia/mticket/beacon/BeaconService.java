package de.rendavia.mticket.beacon;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The inspection beacons while the shop is open (when the backend has beacon inspection and
 * location may be used): an inspection seen (onInspection) or over goes to the shop activity
 * and, through BeaconManager, to the product screens. The Bluetooth scan that sees the beacons is
 * the device's part and isn't there on a device without Bluetooth LE (nor under Robolectric).
 * A stand-in: nothing scans; inspections come only through onInspection.
 */
public final class BeaconService {

    private static final BeaconService INSTANCE = new BeaconService();

    private final CopyOnWriteArraySet<BeaconTicketInspectionListener> listeners = new CopyOnWriteArraySet<>();
    private BeaconInspectionEvent current;

    private BeaconService() {
    }

    public static BeaconService getInstance() {
        return INSTANCE;
    }

    public void start(Context context, BeaconTicketInspectionListener listener) {
        listeners.add(listener);
        if (current != null) {
            listener.onTicketInspectionInProgress(current);
        }
    }

    public void stop(Context context, BeaconTicketInspectionListener listener) {
        listeners.remove(listener);
    }

    /**
     * An inspection beacon was seen.
     */
    public void onInspection(BeaconInspectionEvent event) {
        current = event;
        for (BeaconTicketInspectionListener listener : listeners) {
            listener.onTicketInspectionInProgress(event);
        }
        BeaconManager.getInstance().onInspection(new TicketInspection(event));
    }

    /**
     * The inspection beacon is gone.
     */
    public void onInspectionFinished() {
        current = null;
        for (BeaconTicketInspectionListener listener : listeners) {
            listener.onTicketInspectionFinished();
        }
        BeaconManager.getInstance().onInspectionFinished();
    }
}
