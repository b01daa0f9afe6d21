/*
 * Base for result states holding an optional throwable; Loading and Cleared pass null, and
 * ErrorState requires one.
 */
package announcements.overview;

public abstract class ResultState implements AnnouncementsStateType {
    public final Throwable throwable;

    public ResultState(Throwable throwable) {
        this.throwable = throwable;
    }
}
