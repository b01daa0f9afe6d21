// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): a layer
// property value under its style-specification name.
package com.mapbox.maps.extension.style.layers.properties

class PropertyValue<T : Any>(val propertyName: String, val value: T)
