// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): the
// scale bar of a map view; the stand-in draws none and keeps its setting.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import com.mapbox.maps.plugin.delegates.requirePlugin

val MapPluginProviderDelegate.scalebar: ScaleBarPlugin get() = requirePlugin(Plugin.SCALEBAR)

class ScaleBarPlugin internal constructor() {
    var enabled = true
}
