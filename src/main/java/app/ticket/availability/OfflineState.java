/*
 * Single shared availability state, reached through INSTANCE, holding no data.
 */
package app.ticket.availability;

public final class OfflineState extends AvailabilityState {
    public static final OfflineState INSTANCE = new OfflineState();
}
