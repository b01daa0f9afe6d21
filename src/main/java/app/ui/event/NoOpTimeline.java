/*
 * Stateless ToggleAction singleton, shared through INSTANCE and compared by identity.
 */
package app.ui.event;

public final class NoOpTimeline implements ToggleAction {
    public static final NoOpTimeline INSTANCE = new NoOpTimeline();
}
