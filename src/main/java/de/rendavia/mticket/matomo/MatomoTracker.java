/*
 * Turns shop tracking calls into Matomo requests. Each method builds a fresh EventParams and wraps
 * it in a page view or an event with a fixed category ("Button", "Cart", "Error", "ListItem" or
 * "Sale") and the given action. It optionally sets a value and sends the request through the
 * factory given at construction. The cart, error, page and sale methods drop the call for some
 * null inputs, while the button and list-item methods always send.
 */
package de.rendavia.mticket.matomo;

import android.app.Activity;

import tracker.MatomoRequestFactory;

import de.rendavia.mticket.tracking.AbstractShopTracker;
import de.rendavia.mticket.tracking.TrackingCart;
import de.rendavia.mticket.tracking.TrackingProduct;

import events.EventParams;
import events.PageViewEvent;
import events.TrackingEvent;

public class MatomoTracker extends AbstractShopTracker {

    /**
     * Never null, because the constructor rejects a null factory before assigning it.
     */
    private final MatomoRequestFactory tracker;

    /**
     * The base URL goes only to the superclass; requests themselves are sent through the factory.
     */
    public MatomoTracker(final String baseUrl, final MatomoRequestFactory tracker) {
        super(baseUrl);
        if (tracker == null) {
            throw new IllegalArgumentException("tracker == null");
        }
        this.tracker = tracker;
    }

    @Override
    public void trackButtonEvent(final String action, final String label) {
        // Neither argument is checked, so a null action or label is passed on to the event
        // unchanged.
        final EventParams eventBuilder = new EventParams();
        final TrackingEvent event = new TrackingEvent(eventBuilder, "Button", action);
        event.value = label;
        event.send(this.tracker);
    }

    @Override
    public void trackButtonEvent(final String action) {
        final EventParams eventBuilder = new EventParams();
        new TrackingEvent(eventBuilder, "Button", action).send(this.tracker);
    }

    @Override
    public void trackCartEvent(final String action, final TrackingProduct product) {
        // Only skips when both are null; a null product with a non-null action leaves the
        // event value empty.
        if (action == null && product == null) {
            return;
        }

        final EventParams eventBuilder = new EventParams();
        final TrackingEvent event = new TrackingEvent(eventBuilder, "Cart", action);
        // The value is the product's toString text, so its format depends entirely on
        // TrackingProduct.
        event.value = product == null ? null : product.toString();
        event.send(this.tracker);
    }

    @Override
    public void trackErrorEvent(final String action, final String errorText) {
        // Same rule as cart events: only both arguments null skips the event, and a null error
        // text with an action still sends.
        if (action == null && errorText == null) {
            return;
        }

        final EventParams eventBuilder = new EventParams();
        final TrackingEvent event = new TrackingEvent(eventBuilder, "Error", action);
        event.value = errorText;
        event.send(this.tracker);
    }

    @Override
    public void trackListItemEvent(final String action, final String label) {
        final EventParams eventBuilder = new EventParams();
        final TrackingEvent event = new TrackingEvent(eventBuilder, "ListItem", action);
        // A null label leaves the value as TrackingEvent initializes it, rather than overwriting
        // it with null.
        if (label != null) {
            event.value = label;
        }
        event.send(this.tracker);
    }

    @Override
    public void trackPageEvent(final Activity currentActivity, final String pageId) {
        // The activity is never used; only the page id is sent, and a null id sends nothing.
        if (pageId == null) {
            return;
        }

        final EventParams pageViewBuilder = new EventParams();
        new PageViewEvent(pageViewBuilder, pageId).send(this.tracker);
    }

    @Override
    public void trackSaleEvent(String action, TrackingCart cart) {
        // As with cart events, a null cart with a non-null action leaves the event value empty.
        if (action == null && cart == null) {
            return;
        }

        final EventParams eventBuilder = new EventParams();
        final TrackingEvent event = new TrackingEvent(eventBuilder, "Sale", action);
        // As with products, the value is whatever the cart's toString produces.
        event.value = cart == null ? null : cart.toString();
        event.send(this.tracker);
    }

}
