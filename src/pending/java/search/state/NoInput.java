package search.state;

/**
 * Single shared state for an empty input.
 */
public final class NoInput extends EmptyIndexedAction {
    public static final NoInput INSTANCE = new NoInput();
}
