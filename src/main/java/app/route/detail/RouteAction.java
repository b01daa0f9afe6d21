/*
 * Abstract base for route actions, themselves RouteDetailEvents. It adds no members.
 */
package app.route.detail;

public abstract class RouteAction extends RouteDetailEvent {}
