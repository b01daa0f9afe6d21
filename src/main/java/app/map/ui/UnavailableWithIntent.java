/*
 * MapLoadState that carries a PendingIntent, with value equality based on that intent.
 */
package app.map.ui;

import android.app.PendingIntent;

import kotlin.jvm.internal.Intrinsics;

public final class UnavailableWithIntent extends MapLoadState {
	public final PendingIntent pendingIntent;

	public UnavailableWithIntent(PendingIntent pendingIntent) {
		this.pendingIntent = pendingIntent;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof UnavailableWithIntent)) {
			return false;
		}
		// Two instances are equal when their intents are equal, including when both intents are
		// null.
		if (!Intrinsics.areEqual(this.pendingIntent, ((UnavailableWithIntent) obj).pendingIntent)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		PendingIntent pendingIntent = this.pendingIntent;
		// A null intent hashes to 0, which matches equals treating two null intents as equal.
		return pendingIntent == null ? 0 : pendingIntent.hashCode();
	}

	@Override
	public final String toString() {
		return "Unavailable(pendingIntent=" + this.pendingIntent + ")";
	}
}
