/*
 * Forwards every map click to a no-argument callback, ignoring the tapped point.
 */
package app.map.ui;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class MapClickListener implements OnMapClickListener {
	public final Function0 onClick;

	public MapClickListener(Function0 onClick) {
		this.onClick = onClick;
	}

	@Override
	public final boolean onMapClick(Point point) {
		Intrinsics.checkNotNullParameter(point, "it");
		this.onClick.invoke();
		// Returning true reports the click as handled.
		return true;
	}
}
