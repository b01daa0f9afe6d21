/*
 * Shared singleton DepartureLazyContent with no fields, so it is compared by reference.
 */
package app.disturbance2;

public final class EmptyState extends DepartureLazyContent {
    public static final EmptyState INSTANCE = new EmptyState();
}
