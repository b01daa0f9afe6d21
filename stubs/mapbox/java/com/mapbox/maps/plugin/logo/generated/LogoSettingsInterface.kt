// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): the
// logo's settings, margins in pixels.
package com.mapbox.maps.plugin.logo.generated

interface LogoSettingsInterface {
    var marginLeft: Float
    var marginTop: Float
    var marginRight: Float
    var marginBottom: Float
}
