package favorites.setplace;

/**
 * Base of the set-place screen's place list states: loading, no results, the search results or
 * suggestions, and the empty-results or error messages.
 */
public abstract class PlaceListState {
}
