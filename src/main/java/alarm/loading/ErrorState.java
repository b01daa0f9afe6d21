/*
 * Launch state without payload, shared through its INSTANCE field.
 */
package alarm.loading;

public final class ErrorState extends LaunchState {
    public static final ErrorState INSTANCE = new ErrorState();
}
