package app.route.result;

/**
 * What the route result list shows: loading, the connections found, a footpath or bicycle route,
 * nothing or an error.
 */
public abstract class RouteResultState {
}
