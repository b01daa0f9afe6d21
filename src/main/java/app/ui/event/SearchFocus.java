/*
 * Field-less MapAction with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class SearchFocus implements MapAction {
    public static final SearchFocus INSTANCE = new SearchFocus();
}
