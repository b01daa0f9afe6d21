package de.rendavia.mticket;

import android.app.Activity;

import de.rendavia.mticket.tracking.AbstractShopTracker;
import de.rendavia.mticket.tracking.TrackingCart;
import de.rendavia.mticket.tracking.TrackingProduct;

/**
 * The tracker a host app hands to TickeosLibrary.setExternalTrackerForBackend: it overrides the
 * shop events it wants to follow (the host app: page views and sales), the others are dropped.
 */
public abstract class TickeosLibraryExternalTracker extends AbstractShopTracker {

    public TickeosLibraryExternalTracker() {
        super("ExternalShopTracker");
    }

    @Override
    public void trackButtonEvent(String action) {
    }

    @Override
    public void trackButtonEvent(String action, String message) {
    }

    @Override
    public void trackCartEvent(String action, TrackingProduct product) {
    }

    @Override
    public void trackErrorEvent(String action, String message) {
    }

    @Override
    public void trackListItemEvent(String action, String item) {
    }

    @Override
    public void trackPageEvent(Activity activity, String page) {
    }

    @Override
    public void trackSaleEvent(String action, TrackingCart cart) {
    }
}
