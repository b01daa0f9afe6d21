/*
 * Stateless progress state offered as one shared instance.
 */
package search.state;

public final class SearchIdle extends SearchProgress {
    public static final SearchIdle INSTANCE = new SearchIdle();
}
