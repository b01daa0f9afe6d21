package app.ui.routeplanner;

public final class SearchingState extends RouteSearchState {

	public static final SearchingState INSTANCE = new SearchingState();
}
