/*
 * Stateless reload trigger; one shared INSTANCE stands for every reload request.
 */
package app.ui.event;

public final class ReloadAction implements ReloadTrigger {
    public static final ReloadAction INSTANCE = new ReloadAction();
}
