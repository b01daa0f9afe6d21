/*
 * Field-less MapAction with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class SearchDismiss implements MapAction {
    public static final SearchDismiss INSTANCE = new SearchDismiss();
}
