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
 * Keeps the map's logo inside [paddingValues] (left to right; without padding its margins stay as
 * they are) with the attribution beside it, and, on its first run only, turns the map's gestures on
 * or off as [enableGestures] says: later changes of [enableGestures] are not applied.
 */
class LogoMarginUpdater(
    private val density: Density,
    private val mapView: MapView,
    private val paddingValues: PaddingValues?,
    private val gesturesConfigured: MutableState<Boolean>,
    private val enableGestures: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val logo = mapView.logo
        with(density) {
            if (paddingValues != null) {
                logo.marginLeft = paddingValues.calculateLeftPadding(LayoutDirection.Ltr).toPx()
                logo.marginTop = paddingValues.calculateTopPadding().toPx()
                logo.marginRight = paddingValues.calculateRightPadding(LayoutDirection.Ltr).toPx()
                logo.marginBottom = paddingValues.calculateBottomPadding().toPx()
            }
            // The attribution sits 92dp to the side of the logo, in line with it.
            val attribution = mapView.attribution
            attribution.marginLeft = logo.marginLeft + 92.dp.toPx()
            attribution.marginTop = logo.marginTop
            attribution.marginRight = logo.marginRight
            attribution.marginBottom = logo.marginBottom
        }
        if (!gesturesConfigured.value) {
            mapView.gestures.updateSettings { scrollEnabled = enableGestures }
            gesturesConfigured.value = true
        }
    }
}
