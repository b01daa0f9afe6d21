package app.map.ui;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;

import dg.a_2;

import app.flow2.j_2;

/**
 * Runs onClick for any map tap and returns true, consuming the click.
 */
public final class MapClickListener implements OnMapClickListener {
	public final a_2 onClick;

	public MapClickListener(a_2 onClick) {
		this.onClick = onClick;
	}

	@Override
	public final boolean onMapClick(Point point) {
		j_2.p(point, "it");
		this.onClick.invoke();
		return true;
	}
}
