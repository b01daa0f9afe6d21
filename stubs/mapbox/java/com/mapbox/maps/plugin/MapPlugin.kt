// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): what a
// map plugin is, and how the app registers its own (MapView.createPlugin).
package com.mapbox.maps.plugin

import android.content.Context
import android.util.AttributeSet
import com.mapbox.maps.plugin.delegates.MapDelegateProvider

interface MapPlugin {
    /** Hands the plugin the map it belongs to; called before initialize. */
    fun onDelegateProvider(delegateProvider: MapDelegateProvider) {}

    fun initialize() {}

    /** Called when the map view is destroyed. */
    fun cleanup() {}
}

/** A plugin that needs the map view's context; bound before it gets the map. */
interface ContextBinder {
    fun bind(context: Context, attrs: AttributeSet?, pixelRatio: Float)
}

/** A plugin to register, under the id MapView.getPlugin finds it by. */
sealed class Plugin(val id: String) {
    class Custom(id: String, val instance: MapPlugin) : Plugin(id)

    companion object {
        const val GESTURES = "gestures"
        const val LOCATION = "location"
        const val ATTRIBUTION = "attribution"
        const val COMPASS = "compass"
        const val SCALEBAR = "scalebar"
        const val LOGO = "logo"
    }
}

/** What turns the location puck's bearing. */
enum class PuckBearingSource {
    HEADING,
    COURSE,
}
