/*
 * Implements every tracking method as a no-op, so callers can always hold a tracker without
 * checking for null. The private constructor means the shared instance below is the only one.
 * TrackerManager falls back to it when no Matomo tracker can be built, and when a null tracker is
 * registered.
 */
package de.rendavia.mticket.tracking;

import android.app.Activity;

public class NullShopTracker extends AbstractShopTracker {
    private NullShopTracker() {
        super("StubShopTracker");
    }

    /**
     * Shared by every backend that gets the stub, so it must stay stateless.
     */
    public final static NullShopTracker instance = new NullShopTracker();

    @Override
    public void trackButtonEvent(String action) {
        // ignore event
    }

    @Override
    public void trackButtonEvent(String action, String message) {
        // ignore event
    }

    @Override
    public void trackCartEvent(String action, TrackingProduct product) {
        // ignore event
    }

    @Override
    public void trackErrorEvent(String action, String message) {
        // ignore event
    }

    @Override
    public void trackListItemEvent(String action, String item) {
        // ignore event
    }

    @Override
    public void trackPageEvent(Activity activity, String page) {
        // ignore event
    }

    @Override
    public void trackSaleEvent(String action, TrackingCart cart) {
        // ignore event
    }
}
