/*
 * Single shared search outcome with no data, exposed through INSTANCE.
 */
package analytics;

public final class EmptyState extends SearchOutcome {
    public static final EmptyState INSTANCE = new EmptyState();
}
