package favorites.setplace;

/**
 * Shared stateless marker for a search that has not started.
 */
public final class IdleState extends SearchState {
    public static final IdleState INSTANCE = new IdleState();
}
