/*
 * Stateless singleton failure state; with no equals override, instances compare by identity, so
 * callers share INSTANCE.
 */
package smex;

public final class InitialState extends FailureState {
    public static final InitialState INSTANCE = new InitialState();
}
