// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): a
// GeoJSON source, which keeps the features the app gives it.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.GeoJson
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource(sourceId: String) : Source(sourceId) {
    /** What the source holds now: a feature, a feature collection, or null while it is empty. */
    var data: GeoJson? = null
        private set

    /** Replaces the data with one feature. */
    fun feature(value: Feature): GeoJsonSource = apply { data = value }

    /** Replaces the data with the collection. */
    fun featureCollection(value: FeatureCollection): GeoJsonSource = apply { data = value }
}

/** An empty GeoJSON source. */
fun geoJsonSource(id: String): GeoJsonSource = GeoJsonSource(id)
