/*
 * Selection state meaning nothing is chosen, shared through the INSTANCE singleton.
 */
package app.screen.lambdas;

public final class NoSelection extends SelectionState {
    public static final NoSelection INSTANCE = new NoSelection();

}
