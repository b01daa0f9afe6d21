/*
 * Base for departure results that fail, each carrying a reason string.
 */
package app.departure;

public abstract class DepartureError extends DepartureResult {
    public final String reason;

    public DepartureError(String reason) {
        this.reason = reason;
    }
}
