package app.ui.routeplanner;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * State of the via search list. Idle, hidden and searching show no places; loading and success
 * show the favorites and smexPlaces they were given.
 */
public abstract class RouteSearchState {

	public List<Object> getFavorites() {
		return EmptyList.INSTANCE;
	}

	public List<Object> getSmexPlaces() {
		return EmptyList.INSTANCE;
	}
}
