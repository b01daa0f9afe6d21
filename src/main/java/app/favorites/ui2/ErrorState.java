/*
 * Wraps a failure as a screen state whose equality, hash and text all come from the held
 * throwable, so two error states match only when their throwables are equal by the throwable's own
 * equals.
 */
package app.favorites.ui2;

import app.flow2.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ScreenState {

	public final Throwable throwable;

	public ErrorState(Throwable throwable) {
		super();
		Intrinsics.checkNotNullParameter(throwable, "throwable");
		this.throwable = throwable;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof ErrorState)) {
			return false;
		}
		ErrorState errorState = (ErrorState) object;
		return Intrinsics.areEqual(this.throwable, errorState.throwable);
	}

	@Override
	public int hashCode() {
		return this.throwable.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("Error(throwable=");
		Throwable throwable = this.throwable;
		// The text starts as Error(throwable= and the helper is handed the builder, the throwable
		// and the closing parenthesis to finish it.
		return ComposeUtils.appendThrowable(stringBuilder, throwable, ")");
	}
}
