package app.route.mode;

/**
 * base type of the route search outcomes
 *
 */
public abstract class RouteOutcome {
}
