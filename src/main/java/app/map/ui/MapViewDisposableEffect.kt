/*
 * Acts as the body of a Compose DisposableEffect that prepares a MapView: it sets attribution and
 * telemetry, frames the camera on the given points, loads a light or dark style, hides the scale
 * bar and compass, and forwards camera moves. The move listener is also stored in
 * moveListenerState, and the returned DisposableEffectHandler receives that state and the map
 * state for its dispose step.
 */
package app.map.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import app.lifecycle.DisposableEffectHandler
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.scalebar.scalebar
import de.zenbetro.info.common.secret.Secrets

class MapViewDisposableEffect(private val mapView: MapView, private val layers: List<Point>, private val padding: PaddingValues, private val density: Density, private val isDarkMode: Boolean, private val context: Context, private val telemetryEnabled: Boolean, private val mapboxMapState: MutableState<MapboxMap>, private val onStyleLoaded: Function1<*, Unit>, private val onCameraMove: Function1<*, Unit>, private val onMapLoadFailed: Function1<*, Unit>, private val onMoveStarted: Function0<Unit>, private val onMoveChanged: Function1<*, Unit>, private val moveListenerState: MutableState<Any?>) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val attribution = mapView.attribution
        attribution.setCustomAttributionDialogManager(MapAttributionDialogManager(context))
        val telemetry = attribution.getMapAttributionDelegate().telemetry()
        // The user's telemetry choice is always recorded; when it is off, the telemetry session is
        // also stopped.
        telemetry.setUserTelemetryRequestState(telemetryEnabled)
        if (!telemetryEnabled) {
            telemetry.disableTelemetrySession()
        }
        // Framing is applied before the style is requested, not inside the style callback.
        fitCamera(mapboxMapState.unwrapMapboxMap(), layers, padding, density)
        mapView.scalebar.enabled = false
        // Both URIs come from Secrets with the same key; isDarkMode only picks which getter runs.
        val styleUri = if (isDarkMode) Secrets.getMapboxStyleDark(Secrets.getKey()) else Secrets.getMapboxStyle(Secrets.getKey())
        // Loading is asynchronous; StyleLoadCallback later reports success, camera moves or
        // failure through the three callbacks.
        mapboxMapState.value.loadStyleUri(styleUri, StyleLoadCallback(mapView, onStyleLoaded, onCameraMove, onMapLoadFailed))
        mapView.compass.updateSettings { enabled = false }
        val moveListener = MapMoveListener(onMoveStarted, onMoveChanged)
        mapboxMapState.value.addOnMoveListener(moveListener)
        // Storing the instance lets the dispose step reach the same listener object that was
        // added.
        moveListenerState.value = moveListener
        return DisposableEffectHandler(5, moveListenerState, mapboxMapState)
    }
}
