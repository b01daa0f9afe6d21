/*
 * A location state for having no fix; ProximityFilter and DelayedEmitAction react to its single
 * INSTANCE.
 */
package location;

public final class Unavailable extends LocationState {
    public static final Unavailable INSTANCE = new Unavailable();
}
