/*
 * Abstract DepartureError base that forwards a name, or null from the no-argument constructor.
 */
package app.departure;

public abstract class LocationUnavailableResult extends DepartureError {
    protected LocationUnavailableResult() {
        super(null);
    }

    protected LocationUnavailableResult(String name) {
        super(name);
    }
}
