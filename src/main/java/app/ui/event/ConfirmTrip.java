/*
 * Stateless confirm event, represented by the one shared INSTANCE with no fields.
 */
package app.ui.event;

public final class ConfirmTrip implements ConfirmEvent {
    public static final ConfirmTrip INSTANCE = new ConfirmTrip();
}
