/*
 * Shared singleton DepartureLazyContent with no fields, so it is compared by reference.
 */
package app.disturbance2;

public final class LoadingState extends DepartureLazyContent {
    public static final LoadingState INSTANCE = new LoadingState();
}
