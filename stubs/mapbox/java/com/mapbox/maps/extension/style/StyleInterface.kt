// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): what a
// style offers its users: images, sources and layers by id.
package com.mapbox.maps.extension.style

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

interface StyleInterface {
    fun isStyleLoaded(): Boolean

    fun addImage(imageId: String, image: Bitmap)

    fun getStyleImage(imageId: String): Bitmap?

    fun addStyleSource(source: Source)

    fun getStyleSource(sourceId: String): Source?

    fun addStyleLayer(layer: Layer)

    fun getStyleLayer(layerId: String): Layer?
}
