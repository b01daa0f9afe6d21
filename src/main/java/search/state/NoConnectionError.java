package search.state;

/**
 * Single shared failure of a search made without a network connection.
 */
public final class NoConnectionError extends SearchError {
    public static final NoConnectionError INSTANCE = new NoConnectionError();
}
