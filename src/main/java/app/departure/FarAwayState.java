/*
 * Singleton NamedState named far_away, published when filtering leaves no clusters.
 */
package app.departure;

public final class FarAwayState extends NamedState {

    public FarAwayState() {
        super("far_away");
    }
    public static final FarAwayState INSTANCE = new FarAwayState();
}
