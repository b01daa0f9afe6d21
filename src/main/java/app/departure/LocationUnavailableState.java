/*
 * Abstract NamedState base; the no-argument constructor leaves name null.
 */
package app.departure;

public abstract class LocationUnavailableState extends NamedState {
    protected LocationUnavailableState() {
        super(null);
    }

    protected LocationUnavailableState(String name) {
        super(name);
    }
}
