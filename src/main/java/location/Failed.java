/*
 * A singleton outcome that FailureHandler sends in mode 0 when a location task fails.
 */
package location;

public final class Failed extends LocationOutcome {
    public static final Failed INSTANCE = new Failed();
}
