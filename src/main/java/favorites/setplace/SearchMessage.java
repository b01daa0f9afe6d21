package favorites.setplace;

/**
 * The integer argument is accepted but not stored.
 */
public abstract class SearchMessage extends DetailState2 {
    public SearchMessage(int i) {
    }
}
