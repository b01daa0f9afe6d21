package app.route.mode;

/**
 * route outcome that carries a single route
 *
 */
public abstract class RouteResult extends RouteOutcome {
}
