/*
 * Field-less UI state, directly under UiState rather than RouteState, with a shared INSTANCE.
 */
package linedetail;

public final class Refreshing extends UiState {
    public static final Refreshing INSTANCE = new Refreshing();
}
