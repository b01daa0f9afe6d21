/*
 * Sets up the map's location puck once a style has loaded. It enables the 2D location component
 * with a default puck, heading-based bearing and an accuracy ring in the accent colour at 20%
 * alpha. It then hands the opaque accent colour and a flag that is true only for dark theme with
 * high contrast to LocationPuckUpdate through the location settings.
 */
package app.map.ui

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.PuckBearingSource
import com.mapbox.maps.plugin.locationcomponent.createDefault2DPuck
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.locationcomponent.location2

class LocationPuckStyleListener(private val context: Context, private val mapView: MapView, private val isDarkTheme: Boolean, private val isHighContrast: Boolean, private val accentColor: Color) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        // An invalid style is ignored, leaving the puck unchanged.
        if (style.isValid()) {
            val component2D = mapView.location2
            component2D.enabled = true
            component2D.locationPuck = component2D.createDefault2DPuck(context, true)
            component2D.puckBearingEnabled = true
            component2D.puckBearingSource = PuckBearingSource.HEADING
            component2D.showAccuracyRing = true
            component2D.accuracyRingColor = accentColor.copy(alpha = 0.2f).toArgb()
            val component = mapView.location
            component.updateSettings(LocationPuckUpdate(accentColor.toArgb(), isDarkTheme && isHighContrast))
        }
    }
}
