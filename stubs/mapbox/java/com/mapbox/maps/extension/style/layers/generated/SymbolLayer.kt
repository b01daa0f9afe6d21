// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): a
// symbol (icon and label) layer.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer

interface SymbolLayerDsl {
    fun filter(filter: Expression)

    fun iconImage(iconImage: Expression)

    fun iconAnchor(iconAnchor: Expression)

    fun iconIgnorePlacement(iconIgnorePlacement: Boolean)

    fun iconAllowOverlap(iconAllowOverlap: Boolean)
}

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), SymbolLayerDsl {
    override fun iconImage(iconImage: Expression) = set("icon-image", iconImage)

    override fun iconAnchor(iconAnchor: Expression) = set("icon-anchor", iconAnchor)

    override fun iconIgnorePlacement(iconIgnorePlacement: Boolean) = set("icon-ignore-placement", iconIgnorePlacement)

    override fun iconAllowOverlap(iconAllowOverlap: Boolean) = set("icon-allow-overlap", iconAllowOverlap)

    fun textField(textField: Expression) = set("text-field", textField)
}

/** A symbol layer on sourceId, set up by block. */
fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Any?): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply { block() }
