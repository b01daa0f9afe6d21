/*
 * Progress state with no data, offered as one shared instance.
 */
package search.state;

public final class SearchLoading extends SearchProgress {
    public static final SearchLoading INSTANCE = new SearchLoading();
}
