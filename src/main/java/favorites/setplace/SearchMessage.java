/*
 * Base for message list states; the int argument is accepted but not stored.
 */
package favorites.setplace;

public abstract class SearchMessage extends PlaceListState {
    public SearchMessage(int i) {
    }
}
