/*
 * Stateless cancel event, exposed as a single shared INSTANCE with no data.
 */
package app.ui.event;

public final class CancelTrip implements CancelEvent {
    public static final CancelTrip INSTANCE = new CancelTrip();
}
