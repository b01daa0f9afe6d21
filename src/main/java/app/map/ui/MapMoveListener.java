/*
 * Reacts only to the start of a map drag. onMoveBegin calls onMoveStart and then reports
 * NoOpMapCallback through onMapStateChange, in that order.
 */
package app.map.ui;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.maps.plugin.gestures.OnMoveListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class MapMoveListener implements OnMoveListener {
	public final Function0 onMoveStart;
	public final Function1 onMapStateChange;

	public MapMoveListener(Function0 onMoveStart, Function1 onMapStateChange) {
		this.onMoveStart = onMoveStart;
		this.onMapStateChange = onMapStateChange;
	}

	@Override
	public final boolean onMove(MoveGestureDetector moveGestureDetector) {
		Intrinsics.checkNotNullParameter(moveGestureDetector, "detector");
		// Returns false and does nothing on each move step. onMoveEnd likewise only checks its
		// argument, so only the beginning of a drag has any effect.
		return false;
	}

	@Override
	public final void onMoveBegin(MoveGestureDetector moveGestureDetector) {
		Intrinsics.checkNotNullParameter(moveGestureDetector, "detector");
		this.onMoveStart.invoke();
		this.onMapStateChange.invoke(NoOpMapCallback.INSTANCE);
	}

	@Override
	public final void onMoveEnd(MoveGestureDetector moveGestureDetector) {
		Intrinsics.checkNotNullParameter(moveGestureDetector, "detector");
	}
}
