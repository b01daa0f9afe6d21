// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): the
// logo of a map view; the stand-in shows none and keeps its margins.
@file:JvmName("LogoUtils")

package com.mapbox.maps.plugin.logo

import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import com.mapbox.maps.plugin.delegates.requirePlugin
import com.mapbox.maps.plugin.logo.generated.LogoSettingsInterface

val MapPluginProviderDelegate.logo: LogoPlugin get() = requirePlugin(Plugin.LOGO)

class LogoPlugin internal constructor() : LogoSettingsInterface {
    override var marginLeft = 0f
    override var marginTop = 0f
    override var marginRight = 0f
    override var marginBottom = 0f
}
