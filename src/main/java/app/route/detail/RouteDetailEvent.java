package app.route.detail;

/**
 * What the route detail view model sends to its screen once: a user action to carry out
 * (RouteAction) or a dismissal (DefaultDismissAction).
 */
public abstract class RouteDetailEvent {
}
