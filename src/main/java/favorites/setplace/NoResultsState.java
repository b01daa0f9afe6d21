/*
 * Stateless list-state singleton; with no equals it compares by identity.
 */
package favorites.setplace;

public final class NoResultsState extends PlaceListState {
    public static final NoResultsState INSTANCE = new NoResultsState();
}
