/*
 * Stateless menu event with no data; the shared INSTANCE stands for it.
 */
package app.ui.event;

public final class ClearAction implements MenuEvent {
    public static final ClearAction INSTANCE = new ClearAction();
}
