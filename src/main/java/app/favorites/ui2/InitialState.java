/*
 * Holds the one shared instance of a screen state with no fields.
 */
package app.favorites.ui2;

public final class InitialState extends ScreenState {

	public static final InitialState INSTANCE = new InitialState();
}
