package app.map.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Holds every argument for one MapLayout call so the call can be made later as a composable
 * lambda; nothing is transformed or defaulted here, and each value reaches MapLayout's parameter
 * at its position.
 */
class MapScreenContent(private val modifier: Modifier, private val isVisible: Boolean, private val overlays: List<Any>, private val trackingMode: MapState, private val contentPadding: PaddingValues, private val logoPadding: PaddingValues, private val showCompass: Boolean, private val showScaleBar: Boolean, private val showAttribution: Boolean, private val accentColor: Color, private val backgroundColor: Color, private val locationPadding: PaddingValues, private val onSettingsClick: Function0<Unit>, private val onRetry: Function0<Unit>, private val onTrackingChange: Function1<Any, Unit>, private val onLocateMe: Function0<Unit>, private val onMapClick: Function1<Any, Unit>, private val onCameraMove: Function1<Any, Unit>, private val onIdle: Function1<Any, Unit>) {
    @Composable
    public operator fun invoke() {
        // The fields hold MapLayout's arguments in its parameter order (their names are the
        // decompiler's); each is passed under the parameter it stands for.
        MapLayout(modifier = modifier, hasLocationPermission = isVisible, list = overlays, mapState = trackingMode, paddingValues = contentPadding, extraPadding = logoPadding, showCompass = showCompass, isVisible = showScaleBar, showButton = showAttribution, contentColor = accentColor, backgroundColor = backgroundColor, buttonPadding = locationPadding, onButtonClick = onSettingsClick, onMapLoaded = onRetry, onAction = onTrackingChange, onCameraIdle = onLocateMe, onMarkerClick = onMapClick, onMapClick = onCameraMove, onMapLongClick = onIdle)
    }
}
