/*
 * Holds one IndividualRoute found on foot as a route result. Equality compares only the route
 * through Objects.equals, and the hash comes from the route alone, so they agree; a FootResult
 * never equals a BicycleResult, even with an equal route.
 */
package app.route.mode;

/**
 * a single route found by walking
 *
 */
public final class FootResult extends RouteResult {

    public final IndividualRoute route;

    public FootResult(IndividualRoute route) {
        super();
        this.route = route;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FootResult)) {
            return false;
        }
        FootResult that = (FootResult) obj;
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
        return "Foot(route=" + this.route + ")";
    }

}
