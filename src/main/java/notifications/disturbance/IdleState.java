package notifications.disturbance;

/**
 * Stateless screen state, used as a singleton through the shared INSTANCE.
 */
public final class IdleState extends ScreenState {
    public static final IdleState INSTANCE = new IdleState();
}
