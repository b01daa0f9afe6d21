/*
 * Shared single instance of a route search state carrying no data.
 */
package app.ui.routeplanner;

public final class IdleState extends RouteSearchState {

	public static final IdleState INSTANCE = new IdleState();
}
