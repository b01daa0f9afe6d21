// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): layer
// property values, each with its style-specification name.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class IconAnchor(val value: String) {
    CENTER("center"),
    BOTTOM("bottom"),
}

enum class LineCap(val value: String) {
    BUTT("butt"),
    ROUND("round"),
}

enum class Visibility(val value: String) {
    VISIBLE("visible"),
    NONE("none"),
}
