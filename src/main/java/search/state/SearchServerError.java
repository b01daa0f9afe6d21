package search.state;

/**
 * Single shared failure of a search that the journey planner answered with a server error.
 */
public final class SearchServerError extends SearchError {
    public static final SearchServerError INSTANCE = new SearchServerError();
}
