package app.map.ui;

import com.mapbox.maps.plugin.gestures.OnMoveListener;

import dg.a_2;
import dg.k_2;

import app.flow2.j_2;

/**
 * Any user pan ends follow mode by switching the map state to NoOpMapCallback.
 */
public final class MapMoveListener implements OnMoveListener {
	public final a_2 onMoveStart;
	public final k_2 onMapStateChange;

	public MapMoveListener(a_2 onMoveStart, k_2 onMapStateChange) {
		this.onMoveStart = onMoveStart;
		this.onMapStateChange = onMapStateChange;
	}

	@Override
	public final boolean onMove(x3.e_2 moveGestureDetector) {
		j_2.p(moveGestureDetector, "detector");
		// Returning false leaves the move to the default gesture handling.
		return false;
	}

	@Override
	public final void onMoveBegin(x3.e_2 moveGestureDetector) {
		j_2.p(moveGestureDetector, "detector");
		this.onMoveStart.invoke();
		this.onMapStateChange.invoke(NoOpMapCallback.INSTANCE);
	}

	@Override
	public final void onMoveEnd(x3.e_2 moveGestureDetector) {
		j_2.p(moveGestureDetector, "detector");
	}
}
