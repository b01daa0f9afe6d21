/*
 * Fans each UsageTracker call out to every registered receiver, in registration order, through the
 * one shared instance. Receivers sit in a CopyOnWriteArrayList, so adding or removing while
 * another thread dispatches does not throw, and each loop walks the snapshot taken when it began.
 * A receiver that throws stops the loop, and later receivers miss that call.
 */
package de.talnolor.tracking;

import de.talnolor.tracking.data.TrackingEntry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the app's tracking entries on to trackers that the host of the app registers (the
 * "external" tracker type).
 */
public final class ExternalUsageTracker implements UsageTracker {

    private static final ExternalUsageTracker INSTANCE = new ExternalUsageTracker();

    private final List<UsageTracker> receivers = new CopyOnWriteArrayList<>();

    private ExternalUsageTracker() {
    }

    public static ExternalUsageTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Adding the same receiver twice makes it get every call twice; removeReceiver drops one
     * occurrence.
     */
    public void addReceiver(UsageTracker receiver) {
        receivers.add(receiver);
    }

    public void removeReceiver(UsageTracker receiver) {
        receivers.remove(receiver);
    }

    @Override
    public void startSession(TrackingEntry entry) {
        for (UsageTracker receiver : receivers) {
            receiver.startSession(entry);
        }
    }

    @Override
    public void endSession() {
        for (UsageTracker receiver : receivers) {
            receiver.endSession();
        }
    }

    @Override
    public void updateIdentity() {
        for (UsageTracker receiver : receivers) {
            receiver.updateIdentity();
        }
    }

    @Override
    public void trackEvent(TrackingEntry entry) {
        for (UsageTracker receiver : receivers) {
            receiver.trackEvent(entry);
        }
    }

    @Override
    public void trackScreen(TrackingEntry entry) {
        for (UsageTracker receiver : receivers) {
            receiver.trackScreen(entry);
        }
    }
}
