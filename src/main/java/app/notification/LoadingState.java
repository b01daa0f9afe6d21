/*
 * Stateless ReminderState for the loading case, shared through the INSTANCE singleton.
 */
package app.notification;

public final class LoadingState extends ReminderState {
    public static final LoadingState INSTANCE = new LoadingState();
}
