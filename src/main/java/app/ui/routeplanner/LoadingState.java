/*
 * Route search state carrying favorites and smexPlaces lists while results are pending; the
 * no-argument constructor starts both as Kotlin's empty list. Equality compares both lists, and
 * the getters expose them through the base type's overrides.
 */
package app.ui.routeplanner;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class LoadingState extends RouteSearchState {
	public final List favorites;
	public final List smexPlaces;

	public LoadingState() {
		this(EmptyList.INSTANCE, EmptyList.INSTANCE);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof LoadingState)) {
			return false;
		}

		LoadingState loadingState = (LoadingState) obj;

		if (!Intrinsics.areEqual(this.favorites, loadingState.favorites)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.smexPlaces, loadingState.smexPlaces)) {
			return false;
		}
		return true;
	}

	public LoadingState(List list, List list2) {
		super();
		// Both lists must be non-null; checkNotNullParameter throws and names the offending
		// parameter.
		Intrinsics.checkNotNullParameter(list, "favorites");
		Intrinsics.checkNotNullParameter(list2, "smexPlaces");
		this.favorites = list;
		this.smexPlaces = list2;
	}

	@Override
	public int hashCode() {
		// Hash uses the usual 31 multiplier: a favorites hash of 2 and a smexPlaces hash of 5 give
		// 5 + 2*31 = 67, and overflow wraps as int arithmetic does.
		return this.smexPlaces.hashCode() + (this.favorites.hashCode() * 31);
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("Loading(favorites=");
		stringBuilder.append(this.favorites);
		stringBuilder.append(", smexPlaces=");
		stringBuilder.append(this.smexPlaces);
		stringBuilder.append(")");
		return stringBuilder.toString();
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
