// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): a line
// layer.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap

interface LineLayerDsl {
    fun filter(filter: Expression)

    fun lineColor(lineColor: Expression)

    fun lineWidth(lineWidth: Double)

    fun lineCap(lineCap: LineCap)

    /** Dash and gap lengths in line widths. */
    fun lineDasharray(lineDasharray: List<Double>)
}

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), LineLayerDsl {
    override fun lineColor(lineColor: Expression) = set("line-color", lineColor)

    override fun lineWidth(lineWidth: Double) = set("line-width", lineWidth)

    override fun lineCap(lineCap: LineCap) = set("line-cap", lineCap.value)

    override fun lineDasharray(lineDasharray: List<Double>) = set("line-dasharray", lineDasharray)
}

/** A line layer on sourceId, set up by block. */
fun lineLayer(layerId: String, sourceId: String, block: LineLayerDsl.() -> Any?): LineLayer =
    LineLayer(layerId, sourceId).apply { block() }
