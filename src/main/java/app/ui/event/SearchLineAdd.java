package app.ui.event;

/**
 * A tap on the add button of the favourite lines page (tracked as the "line_add" click); stateless,
 * use INSTANCE.
 */
public final class SearchLineAdd implements MapAction {
    public static final SearchLineAdd INSTANCE = new SearchLineAdd();
}
