package announcements.overview.relevantforyou;

/**
 * Single shared instance with no equals override, so compare by identity.
 */
public final class LoadingState extends ResultState {
    public static final LoadingState INSTANCE = new LoadingState();

    protected LoadingState() {
        super(0);
    }
}
