// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): a
// loaded map style. It fetches and draws nothing; it keeps the sources, layers and images the app
// adds and hands them back.
package com.mapbox.maps

import android.graphics.Bitmap
import android.util.Log
import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style internal constructor(val styleUri: String) : StyleInterface {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    private var valid = true
    private val sources = LinkedHashMap<String, Source>()
    private val layers = LinkedHashMap<String, Layer>()
    private val images = LinkedHashMap<String, Bitmap>()

    /** False once the map has loaded another style or was destroyed. */
    fun isValid() = valid

    internal fun invalidate() {
        valid = false
    }

    override fun isStyleLoaded() = valid

    /** Adds the image, or replaces the one under the same id. */
    override fun addImage(imageId: String, image: Bitmap) {
        images[imageId] = image
    }

    override fun getStyleImage(imageId: String): Bitmap? = images[imageId]

    /** An id in use keeps its source; the new one is refused with an error in the log. */
    override fun addStyleSource(source: Source) {
        if (sources.putIfAbsent(source.sourceId, source) != null) {
            Log.e(TAG, "Source ${source.sourceId} already exists")
        }
    }

    override fun getStyleSource(sourceId: String): Source? = sources[sourceId]

    /** An id in use keeps its layer; the new one is refused with an error in the log. */
    override fun addStyleLayer(layer: Layer) {
        if (layers.putIfAbsent(layer.layerId, layer) != null) {
            Log.e(TAG, "Layer ${layer.layerId} already exists")
        }
    }

    override fun getStyleLayer(layerId: String): Layer? = layers[layerId]

    private companion object {
        const val TAG = "MapStyle"
    }
}
