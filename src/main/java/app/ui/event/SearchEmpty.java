package app.ui.event;

/**
 * Stateless list event; use INSTANCE.
 */
public final class SearchEmpty implements ListItemEvent {
    public static final SearchEmpty INSTANCE = new SearchEmpty();
}
