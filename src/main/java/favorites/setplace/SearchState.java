package favorites.setplace;

/**
 * Root of the search states; subclasses are singletons or ErrorState.
 */
public abstract class SearchState {
}
