/*
 * Wraps one IndividualRoute found by cycling as a route result. Equality and hashing depend only
 * on the wrapped route, so two instances holding equal routes are equal and hash alike; toString
 * shows the route inside Bicycle(...).
 */
package app.route.mode;

/**
 * a single route found using cycling
 *
 */
public final class BicycleResult extends RouteResult {

    public final IndividualRoute route;

    public BicycleResult(IndividualRoute route) {
        super();
        this.route = route;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BicycleResult)) {
            return false;
        }
        BicycleResult that = (BicycleResult) obj;
        if (!java.util.Objects.equals(this.route, that.route)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.route.hashCode();
    }

    @Override
    public java.lang.String toString() {
        return "Bicycle(route=" + this.route + ")";
    }

}
