/*
 * Single shared state, reached through INSTANCE, with no fields of its own.
 */
package app.ticket.availability;

public final class ReadyState extends ChangeState {
    public static final ReadyState INSTANCE = new ReadyState();
}
