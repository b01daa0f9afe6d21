// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): the
// compass of a map view. The stand-in's camera never rotates, so it only keeps its setting.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import com.mapbox.maps.plugin.delegates.requirePlugin

val MapPluginProviderDelegate.compass: CompassPlugin get() = requirePlugin(Plugin.COMPASS)

class CompassPlugin internal constructor() {
    var enabled = true

    fun updateSettings(block: CompassPlugin.() -> Unit) = block()
}
