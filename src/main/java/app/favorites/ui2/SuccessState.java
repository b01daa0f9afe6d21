/*
 * Screen state carrying the list of favorite lines; equality and hash delegate to the list, so two
 * instances match whenever their lists hold equal elements in the same order.
 */
package app.favorites.ui2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SuccessState extends ScreenState {

	public final List favoriteLines;

	public SuccessState(List list) {
		super();
		Intrinsics.checkNotNullParameter(list, "favoriteLines");
		this.favoriteLines = list;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof SuccessState)) {
			return false;
		}
		SuccessState successState = (SuccessState) object;
		return Intrinsics.areEqual(this.favoriteLines, successState.favoriteLines);
	}

	@Override
	public int hashCode() {
		return this.favoriteLines.hashCode();
	}

	@Override
	public String toString() {
		return "Success(favoriteLines=" + this.favoriteLines + ")";
	}
}
