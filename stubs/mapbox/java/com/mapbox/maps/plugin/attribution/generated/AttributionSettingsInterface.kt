// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): the
// attribution control's settings, margins in pixels.
package com.mapbox.maps.plugin.attribution.generated

interface AttributionSettingsInterface {
    var marginLeft: Float
    var marginTop: Float
    var marginRight: Float
    var marginBottom: Float
}
