/*
 * Result state with no throwable, exposed as a shared instance; analytics reports zero counts for
 * it.
 */
package announcements.overview;

public final class Cleared extends ResultState {
    public static final Cleared INSTANCE = new Cleared();

    public Cleared() {
        super(null);
    }
}
