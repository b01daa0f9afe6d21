/*
 * Captures all arguments of a MapboxMap composable call so the call can be made later from a
 * composable lambda. Each field goes unchanged to the parameter with the same name, with no
 * defaults or computed values.
 */
package app.map.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.mapbox.maps.MapView

class MapViewComposable(private val modifier: Modifier, private val isVisible: Boolean, private val mapView: MapView, private val layers: List<Any>, private val trackingMode: MapState, private val contentPadding: PaddingValues, private val logoPadding: PaddingValues, private val showCompass: Boolean, private val showScaleBar: Boolean, private val showAttribution: Boolean, private val backgroundColor: Color, private val onMapLoaded: Function0<Unit>, private val onCameraMove: Function1<Any, Unit>, private val onRetry: Function0<Unit>, private val onTrackingChange: Function1<Any, Unit>, private val onMapClick: Function1<Any, Unit>, private val onStyleChange: Function1<Any, Unit>) {
    @Composable
    public operator fun invoke() {
        // This MapboxMap takes app parameters such as trackingMode, onRetry and onStyleChange, and
        // the Mapbox MapboxMap class is not imported, so the call resolves to a composable
        // function in this package.
        MapboxMap(modifier = modifier, isVisible = isVisible, mapView = mapView, layers = layers, trackingMode = trackingMode, contentPadding = contentPadding, logoPadding = logoPadding, showCompass = showCompass, showScaleBar = showScaleBar, showAttribution = showAttribution, backgroundColor = backgroundColor, onMapLoaded = onMapLoaded, onCameraMove = onCameraMove, onRetry = onRetry, onTrackingChange = onTrackingChange, onMapClick = onMapClick, onStyleChange = onStyleChange)
    }
}
