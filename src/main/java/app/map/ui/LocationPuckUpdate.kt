package app.map.ui

import androidx.core.graphics.ColorUtils
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin

/**
 * The location puck's colours for the theme: the accuracy ring in the accent [color], faint (20%)
 * as usual, or opaque in the dark high-contrast theme, where a faint ring would vanish.
 */
class LocationPuckUpdate(private val color: Int, private val highContrast: Boolean) : (LocationComponentPlugin) -> Unit {
    override fun invoke(settings: LocationComponentPlugin) {
        settings.showAccuracyRing = true
        settings.accuracyRingColor = if (highContrast) color else ColorUtils.setAlphaComponent(color, 0x33)
    }
}
