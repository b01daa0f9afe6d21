package app.route.detail;

/**
 * Events after which the route detail screen closes, opens the reminder dialog or tells what happened.
 */
public abstract class DefaultDismissAction extends RouteDetailEvent {
}
