package announcements.overview.relevantforyou;

/**
 * Single shared instance with no equals override, so compare by identity.
 */
public final class IdleState extends ResultState {
    public static final IdleState INSTANCE = new IdleState();

    protected IdleState() {
        super(0);
    }
}
