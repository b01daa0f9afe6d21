/*
 * Stateless ClickEvent2 with a shared INSTANCE; compared by identity only.
 */
package app.ui.event;

public final class SearchNone implements ClickEvent2 {
    public static final SearchNone INSTANCE = new SearchNone();

    public SearchNone() {
    }
}
