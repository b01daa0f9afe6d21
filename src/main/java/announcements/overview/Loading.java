/*
 * Result state with a null throwable, exposed as a shared instance; analytics reports zero counts
 * for it.
 */
package announcements.overview;

public final class Loading extends ResultState {
    public static final Loading INSTANCE = new Loading();

    public Loading() {
        super(null);
    }
}
