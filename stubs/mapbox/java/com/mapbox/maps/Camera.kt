// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): the
// camera values the app builds and the map hands back.
package com.mapbox.maps

import com.mapbox.geojson.Point

/** A camera change: each value left null keeps the map's current one. */
data class CameraOptions(val center: Point?, val zoom: Double?, val padding: EdgeInsets?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var padding: EdgeInsets? = null

        fun center(center: Point?) = apply { this.center = center }

        fun zoom(zoom: Double?) = apply { this.zoom = zoom }

        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }

        fun build() = CameraOptions(center, zoom, padding)
    }
}

/** Screen insets in pixels that the camera keeps free: its centre is the centre of the rest. */
data class EdgeInsets(val top: Float, val left: Float, val bottom: Float, val right: Float)

/** A point on the map view in pixels from its top left corner. */
data class ScreenCoordinate(val x: Double, val y: Double)
