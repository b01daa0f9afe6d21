/*
 * Field-free NavEvent reached through the shared INSTANCE; with no equals override, equality is
 * object identity.
 */
package app.ui.event;

public final class ImprintClick implements NavEvent {
    public static final ImprintClick INSTANCE = new ImprintClick();
}
