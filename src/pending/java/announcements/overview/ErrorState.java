package announcements.overview;

/**
 * Failure with no data to show; the throwable must not be null.
 */
public final class ErrorState extends ResultState {
    public ErrorState(Throwable throwable) {
        super(throwable);
        if_.j_2.p(throwable, "throwable");
    }
}
