/*
 * Marks a successful search by carrying the found Route directly as an outcome, not through
 * RouteResult. Equality compares only the route via Objects.equals, and hashCode reuses the
 * route's hash, so equal outcomes hash alike; toString wraps it in Success(...).
 */
package app.route.mode;

/**
 * successful outcome carrying the found route
 *
 */
public final class SuccessResult extends RouteOutcome {

    public final Route route;

    public SuccessResult(Route route) {
        super();
        this.route = route;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult that = (SuccessResult) obj;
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
        return "Success(route=" + this.route + ")";
    }

}
