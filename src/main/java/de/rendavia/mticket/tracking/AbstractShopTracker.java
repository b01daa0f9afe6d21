/*
 * Declares the tracking contract the shop calls for button, cart, error, list item, page and sale
 * events. Each implementation passes a tag to the constructor, and getTag returns that tag
 * unchanged.
 */
package de.rendavia.mticket.tracking;

import android.app.Activity;

public abstract class AbstractShopTracker {
    private final String mTag;

    public AbstractShopTracker(String tag) {
        mTag = tag;
    }

    public abstract void trackButtonEvent(String action);

    public abstract void trackButtonEvent(String action, String message);

    public abstract void trackCartEvent(String action, TrackingProduct product);

    public abstract void trackErrorEvent(String action, String message);

    public abstract void trackListItemEvent(String action, String item);

    public abstract void trackPageEvent(Activity activity, String page);

    public abstract void trackSaleEvent(String action, TrackingCart cart);

    public final String getTag() {
        return mTag;
    }
}
