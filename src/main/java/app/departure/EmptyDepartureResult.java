/*
 * Departure result that carries no data, shared through INSTANCE.
 */
package app.departure;

public final class EmptyDepartureResult extends DepartureResult {
    public static final EmptyDepartureResult INSTANCE = new EmptyDepartureResult();

    public EmptyDepartureResult() {
    }
}
