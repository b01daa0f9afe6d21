package app.map.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.logo
import kotlinx.coroutines.CoroutineScope

/**
 * The map's logo margins follow [paddingValues] (in pixels, sides taken left to right; null keeps
 * them), the attribution stands 92 dp beside the logo on its line; the gestures are set once
 * ([gesturesConfigured]): dragging pans the map only with [enableGestures]. The suspend block that
 * LogoMarginUpdater is the compiled form of.
 */
fun logoMarginUpdate(
    density: Density,
    mapView: MapView,
    paddingValues: PaddingValues?,
    gesturesConfigured: MutableState<Boolean>,
    enableGestures: Boolean,
): suspend CoroutineScope.() -> Unit = {
    val logo = mapView.logo
    with(density) {
        if (paddingValues != null) {
            logo.marginLeft = paddingValues.calculateLeftPadding(LayoutDirection.Ltr).toPx()
            logo.marginTop = paddingValues.calculateTopPadding().toPx()
            logo.marginRight = paddingValues.calculateRightPadding(LayoutDirection.Ltr).toPx()
            logo.marginBottom = paddingValues.calculateBottomPadding().toPx()
        }
        val logoOffset = 92.dp.toPx()
        mapView.attribution.updateSettings {
            marginLeft = logo.marginRight + logoOffset
            marginTop = logo.marginTop
            marginRight = logo.marginRight
            marginBottom = logo.marginBottom
        }
    }
    if (!gesturesConfigured.value) {
        mapView.gestures.updateSettings { scrollEnabled = enableGestures }
        gesturesConfigured.value = true
    }
}
