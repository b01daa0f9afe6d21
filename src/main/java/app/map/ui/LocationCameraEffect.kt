/*
 * Acts as the body of a Compose DisposableEffect that can move the map camera to a target point
 * and then tracks the location indicator. Each run may fly the camera once, then registers a
 * LocationIndicatorListener built from the same constructor values. It returns a
 * DisposableEffectHandler holding the view and that listener, whose dispose step Compose runs when
 * the effect leaves or restarts.
 */
package app.map.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import app.lifecycle.DisposableEffectHandler
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.locationcomponent.location

class LocationCameraEffect(private val padding: PaddingValues, private val targetPoint: MutableState<Point?>, private val mapboxMapState: MutableState<MapboxMap>, private val density: Density, private val mapView: MapView, private val trackingMode: MapState, private val followPuck: Boolean, private val followBearing: Boolean) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (targetPoint.value != null) {
            // Only follow mode moves the camera here; with a null target or any other mode, the
            // listener is still registered.
            if (trackingMode == FollowMode.INSTANCE) {
                // Padding becomes pixel edge insets through the density, so the camera centre is
                // offset by the padded area.
                val cameraOptions = CameraOptions.Builder().center(targetPoint.value).padding(padding.toEdgeInsets(density)).build()
                mapboxMapState.unwrapMapboxMap().flyTo(cameraOptions)
            }
        }
        val indicatorListener = LocationIndicatorListener(padding, targetPoint, mapboxMapState, density, mapView, trackingMode, followPuck, followBearing)
        mapView.location.addOnIndicatorPositionChangedListener(indicatorListener)
        return DisposableEffectHandler(6, mapView, indicatorListener)
    }
}
