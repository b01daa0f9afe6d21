/*
 * Stateless list-state singleton; with no equals it compares by identity.
 */
package favorites.setplace;

public final class Loading extends PlaceListState {
    public static final Loading INSTANCE = new Loading();
}
