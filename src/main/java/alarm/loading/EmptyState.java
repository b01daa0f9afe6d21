/*
 * Singleton launch state with no data, shared through INSTANCE.
 */
package alarm.loading;

public final class EmptyState extends LaunchState {
    public static final EmptyState INSTANCE = new EmptyState();
}
