/*
 * Field-less ClickAction with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class ClickBack implements ClickAction {
    public static final ClickBack INSTANCE = new ClickBack();
}
