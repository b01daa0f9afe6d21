/*
 * Shared single instance of a route search state carrying no data.
 */
package app.ui.routeplanner;

public final class HiddenState extends RouteSearchState {

	public static final HiddenState INSTANCE = new HiddenState();
}
