/*
 * Stateless singleton picker event; without an equals override, equality means identity with
 * INSTANCE.
 */
package app.ui.event;

public final class DepartureNowClick implements DateTimePickerEvent {
    public static final DepartureNowClick INSTANCE = new DepartureNowClick();
}
