/*
 * Stateless message singleton; the 0 passed up is ignored by SearchMessage's constructor.
 */
package favorites.setplace;

public final class EmptyResults extends SearchMessage {
    public static final EmptyResults INSTANCE = new EmptyResults();

    protected EmptyResults() {
        super(0);
    }
}
