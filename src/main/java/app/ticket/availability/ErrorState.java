/*
 * Single shared error state, reached through INSTANCE, holding no data.
 */
package app.ticket.availability;

public final class ErrorState extends ChangeState {
    public static final ErrorState INSTANCE = new ErrorState();
}
