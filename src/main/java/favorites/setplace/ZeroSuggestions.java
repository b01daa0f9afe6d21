/*
 * Stateless message singleton; the 0 passed up is ignored by SearchMessage's constructor.
 */
package favorites.setplace;

public final class ZeroSuggestions extends SearchMessage {
    public static final ZeroSuggestions INSTANCE = new ZeroSuggestions();

    protected ZeroSuggestions() {
        super(0);
    }
}
