/*
 * Stateless screen event; the single shared INSTANCE carries no data.
 */
package app.ui.event;

public final class ResetDefault implements ScreenEvent {
    public static final ResetDefault INSTANCE = new ResetDefault();
}
