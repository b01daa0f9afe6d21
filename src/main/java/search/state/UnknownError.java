/*
 * Search error with no details, offered as one shared instance.
 */
package search.state;

public final class UnknownError extends SearchError {
    public static final UnknownError INSTANCE = new UnknownError();
}
