/*
 * Route search state for a finished search, holding favorites, smexPlaces and a places list;
 * equality checks all three lists in that order, and the getters expose the first two through the
 * base type.
 */
package app.ui.routeplanner;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RouteSuccessState extends RouteSearchState {
	public final List favorites;

	public final List places;

	public final List smexPlaces;

	public RouteSuccessState(List list, List list2, List list3) {
		super();
		Intrinsics.checkNotNullParameter(list, "favorites");
		Intrinsics.checkNotNullParameter(list2, "smexPlaces");
		this.favorites = list;
		this.smexPlaces = list2;
		this.places = list3;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof RouteSuccessState)) {
			return false;
		}

		RouteSuccessState routeSuccessState = (RouteSuccessState) obj;

		if (!Intrinsics.areEqual(this.favorites, routeSuccessState.favorites)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.smexPlaces, routeSuccessState.smexPlaces)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.places, routeSuccessState.places)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Folds the three hashes left to right with multiplier 31: hashes of 1 for favorites, 2
		// for smexPlaces and 3 for places give (2 + 1*31)*31 + 3 = 1026.
		return this.places.hashCode() + (this.smexPlaces.hashCode() + this.favorites.hashCode() * 31) * 31;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("Success(favorites=");
		stringBuilder.append(this.favorites);
		stringBuilder.append(", smexPlaces=");
		stringBuilder.append(this.smexPlaces);
		stringBuilder.append(", places=");
		// The text reads Success(favorites=..., smexPlaces=..., places=...), with each list in its
		// own toString form.
		return stringBuilder.append(this.places).append(")").toString();
	}

	@Override
	public List getFavorites() {
		return this.favorites;
	}

	@Override
	public List getSmexPlaces() {
		return this.smexPlaces;
	}
}
