/*
 * Stateless map action with no fields, used through its shared INSTANCE.
 */
package app.ui.event;

public final class ShowMapAction implements MapAction {
    public static final ShowMapAction INSTANCE = new ShowMapAction();
}
