/*
 * Reacts to the location indicator moving on the map. Each new position is compared with the one
 * kept in lastCurrentPosition, and a repeated position is ignored. Otherwise the position is
 * stored. When location and follow are both enabled and the map state is FollowMode, the camera is
 * first centred on the new position with the current padding.
 */
package app.map.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.plugin.gestures.GesturesUtils;
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener;

import kotlin.jvm.internal.Intrinsics;

public final class LocationIndicatorListener implements OnIndicatorPositionChangedListener {
	public final PaddingValues paddingValues;
	public final MutableState<Point> lastCurrentPosition;
	public final MutableState<MapboxMap> map;
	public final Density density;
	public final boolean locationEnabled;
	public final boolean followEnabled;
	public final MapState mapState;
	public final MapView mapView;

	public LocationIndicatorListener(PaddingValues paddingValues, MutableState<Point> mutableState, MutableState<MapboxMap> state, Density density, MapView mapView, MapState mapState, boolean locationEnabled, boolean followEnabled) {
		this.paddingValues = paddingValues;
		this.lastCurrentPosition = mutableState;
		this.map = state;
		this.density = density;
		this.locationEnabled = locationEnabled;
		this.followEnabled = followEnabled;
		this.mapState = mapState;
		this.mapView = mapView;
	}

	@Override
	public final void onIndicatorPositionChanged(Point point) {
		MutableState<Point> mutableState = this.lastCurrentPosition;
		Intrinsics.checkNotNullParameter(mutableState, "$lastCurrentPosition$delegate");
		State<MapboxMap> state = this.map;
		Intrinsics.checkNotNullParameter(state, "$map$delegate");
		Density density = this.density;
		Intrinsics.checkNotNullParameter(density, "$this_with");
		Intrinsics.checkNotNullParameter(point, "position");
		// Equality is by value, so the same point reported twice leaves both the camera and the
		// state untouched.
		if (!Intrinsics.areEqual(mutableState.getValue(), point)) {
			// in follow mode the camera is centred on the new position
			if (this.locationEnabled && this.followEnabled && Intrinsics.areEqual(this.mapState, FollowMode.INSTANCE)) {
				// The camera options set only center and padding, so the current zoom, bearing and
				// pitch are left as they are.
				MapboxMap value = state.getValue();
				CameraOptions.Builder builder = new CameraOptions.Builder();
				builder.center(point);
				builder.padding(MapboxMapKt.toEdgeInsets(this.paddingValues, density));
				CameraOptions build = builder.build();
				Intrinsics.checkNotNullExpressionValue(build, "Builder().apply(block).build()");
				value.setCamera(build);
				// pixelForCoordinate is read after setCamera, so the focal point is the point's
				// screen position under the new camera.
				GesturesUtils.getGestures(this.mapView).setFocalPoint(state.getValue().pixelForCoordinate(point));
			}
			// The position is stored even when not following, so the next change is measured from
			// this point.
			mutableState.setValue(point);
		}
	}
}
