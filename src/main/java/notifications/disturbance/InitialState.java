package notifications.disturbance;

/**
 * Another stateless screen state, exposed as the singleton in INSTANCE.
 */
public final class InitialState extends ScreenState {
    public static final InitialState INSTANCE = new InitialState();
}
