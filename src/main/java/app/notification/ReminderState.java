/*
 * Empty base type extended by LoadingState, SuccessState and ErrorState.
 */
package app.notification;

public abstract class ReminderState {
}
