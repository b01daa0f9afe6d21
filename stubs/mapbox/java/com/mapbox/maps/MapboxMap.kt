// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): the
// map of a MapView. It renders nothing; it keeps the camera and the style the app sets, hands them
// back, and converts between coordinates and view pixels in the Web Mercator projection.
package com.mapbox.maps

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

class MapboxMap internal constructor(private val view: MapView) : MapPluginProviderDelegate {
    /** The camera now, every value set. */
    var cameraState = CameraOptions(Point.fromLngLat(0.0, 0.0), 0.0, EdgeInsets(0f, 0f, 0f, 0f))
        private set

    /** The style loaded last, or null before the first loadStyleUri. */
    var style: Style? = null
        private set

    private val styleWaiters = ArrayList<Style.OnStyleLoaded>()

    fun setCamera(options: CameraOptions) {
        val now = cameraState
        cameraState = CameraOptions(options.center ?: now.center, options.zoom ?: now.zoom, options.padding ?: now.padding)
    }

    /**
     * The camera that shows all coordinates within the view less the padding: centred on their
     * bounds, at the largest zoom that fits (at most 22). A view not laid out yet keeps the zoom.
     */
    fun cameraForCoordinates(coordinates: List<Point>, padding: EdgeInsets): CameraOptions {
        if (coordinates.isEmpty()) return cameraState.copy(padding = padding)
        val xs = coordinates.map(::worldX)
        val ys = coordinates.map(::worldY)
        val width = view.width - padding.left - padding.right
        val height = view.height - padding.top - padding.bottom
        val zoom = if (width <= 0f || height <= 0f) cameraState.zoom!! else
            log2(min(width / (xs.max() - xs.min()), height / (ys.max() - ys.min()))).coerceIn(0.0, MAX_ZOOM)
        return CameraOptions(point((xs.min() + xs.max()) / 2, (ys.min() + ys.max()) / 2), zoom, padding)
    }

    /** Where the coordinate is on the view; the camera centre is the centre of the padded area. */
    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val scale = 2.0.pow(cameraState.zoom!!)
        val center = cameraState.center!!
        return ScreenCoordinate(
            centerX() + (worldX(coordinate) - worldX(center)) * scale,
            centerY() + (worldY(coordinate) - worldY(center)) * scale,
        )
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val scale = 2.0.pow(cameraState.zoom!!)
        val center = cameraState.center!!
        return point(worldX(center) + (pixel.x - centerX()) / scale, worldY(center) + (pixel.y - centerY()) / scale)
    }

    /** Moves the camera the way a finger drags the map by (dx, dy) pixels. */
    internal fun moveBy(dx: Float, dy: Float) {
        setCamera(CameraOptions(coordinateForPixel(ScreenCoordinate(centerX() + dx, centerY() + dy)), null, null))
    }

    /** Loads the style at styleUri in place of the current one, then calls onStyleLoaded and every getStyle waiting. */
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded) {
        style?.invalidate()
        val loaded = Style(styleUri)
        style = loaded
        onStyleLoaded.onStyleLoaded(loaded)
        val waiting = styleWaiters.toList()
        styleWaiters.clear()
        waiting.forEach { it.onStyleLoaded(loaded) }
    }

    /** Calls onStyleLoaded with the style, now if one is loaded, else once one is. */
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        val current = style
        if (current != null && current.isValid()) onStyleLoaded.onStyleLoaded(current) else styleWaiters += onStyleLoaded
    }

    override fun <T> getPlugin(id: String): T? = view.getPlugin(id)

    override fun createPlugin(plugin: Plugin) = view.createPlugin(plugin)

    internal fun destroy() {
        style?.invalidate()
        styleWaiters.clear()
    }

    private fun padding() = cameraState.padding!!

    private fun centerX() = padding().left + (view.width - padding().left - padding().right) / 2.0

    private fun centerY() = padding().top + (view.height - padding().top - padding().bottom) / 2.0

    private companion object {
        /** World size in pixels at zoom 0. */
        const val TILE = 512.0
        const val MAX_ZOOM = 22.0
        const val MAX_LATITUDE = 85.051128779806

        fun worldX(point: Point) = (point.longitude() + 180) / 360 * TILE

        fun worldY(point: Point): Double {
            val sinLatitude = sin(point.latitude().coerceIn(-MAX_LATITUDE, MAX_LATITUDE) * PI / 180)
            return (0.5 - ln((1 + sinLatitude) / (1 - sinLatitude)) / (4 * PI)) * TILE
        }

        fun point(x: Double, y: Double): Point =
            Point.fromLngLat(x / TILE * 360 - 180, atan(sinh(PI * (1 - 2 * y / TILE))) * 180 / PI)
    }
}
