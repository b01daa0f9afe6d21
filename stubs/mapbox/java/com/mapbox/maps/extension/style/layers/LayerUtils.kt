// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): a style
// layer (its id, the source it reads and the properties set on it) and the style functions for it.
@file:JvmName("LayerUtils")

package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.PropertyValue

abstract class Layer(val layerId: String, val sourceId: String) {
    private val values = LinkedHashMap<String, Any>()

    /** The properties set so far, under their style-specification names ("icon-image", ...). */
    val properties: Map<String, Any> get() = values

    protected fun set(name: String, value: Any) {
        values[name] = value
    }

    /** Only features for which the expression holds are drawn. */
    fun filter(filter: Expression) = set("filter", filter)

    /** Sets one property by its style-specification name (the SDK's module-internal setter). */
    @JvmName("setProperty\$extension_style_release")
    fun setProperty(property: PropertyValue<*>) = set(property.propertyName, property.value)
}

fun StyleInterface.getLayer(layerId: String): Layer? = getStyleLayer(layerId)

fun StyleInterface.addLayer(layer: Layer) = addStyleLayer(layer)
