/*
 * Single shared availability state, reached through INSTANCE, holding no data.
 */
package app.ticket.availability;

public final class NoNetworkState extends AvailabilityState {
    public static final NoNetworkState INSTANCE = new NoNetworkState();
}
