// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): the
// gestures of a map view. Touches go to the served gesture detectors (mapbox-android-gestures): a
// tap reports the coordinate under the finger to the click listeners, a one-finger drag pans the
// camera, reported to the move listeners.
@file:JvmName("GesturesUtils")

package com.mapbox.maps.plugin.gestures

import android.view.MotionEvent
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import com.mapbox.maps.plugin.delegates.requirePlugin
import java.util.concurrent.CopyOnWriteArrayList

val MapPluginProviderDelegate.gestures: GesturesPlugin get() = requirePlugin(Plugin.GESTURES)

fun MapPluginProviderDelegate.addOnMapClickListener(listener: OnMapClickListener) {
    gestures.clickListeners += listener
}

fun MapPluginProviderDelegate.addOnMoveListener(listener: OnMoveListener) {
    gestures.moveListeners += listener
}

fun MapPluginProviderDelegate.removeOnMoveListener(listener: OnMoveListener) {
    gestures.moveListeners -= listener
}

fun interface OnMapClickListener {
    /** True when the listener handled the click: the listeners after it are not asked. */
    fun onMapClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)

    /** True when the listener handled this step of the move: then the camera does not pan. */
    fun onMove(detector: MoveGestureDetector): Boolean

    fun onMoveEnd(detector: MoveGestureDetector)
}

class GesturesPlugin internal constructor(private val view: MapView) {
    /** False: dragging does not pan the map. */
    var scrollEnabled = true

    /** The point zoom gestures centre on; null for the camera centre. */
    var focalPoint: ScreenCoordinate? = null

    internal val clickListeners = CopyOnWriteArrayList<OnMapClickListener>()
    internal val moveListeners = CopyOnWriteArrayList<OnMoveListener>()

    private val detectors by lazy {
        AndroidGesturesManager(view.context).apply {
            setStandardGestureListener(object : StandardGestureDetector.SimpleStandardOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    val point = view.getMapboxMap().coordinateForPixel(ScreenCoordinate(e.x.toDouble(), e.y.toDouble()))
                    return clickListeners.any { it.onMapClick(point) }
                }
            })
            setMoveGestureListener(object : MoveGestureDetector.SimpleOnMoveGestureListener() {
                override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
                    if (!scrollEnabled) return false
                    moveListeners.forEach { it.onMoveBegin(detector) }
                    return true
                }

                override fun onMove(detector: MoveGestureDetector, distanceX: Float, distanceY: Float): Boolean {
                    if (moveListeners.none { it.onMove(detector) }) view.getMapboxMap().moveBy(distanceX, distanceY)
                    return true
                }

                override fun onMoveEnd(detector: MoveGestureDetector, velocityX: Float, velocityY: Float) {
                    moveListeners.forEach { it.onMoveEnd(detector) }
                }
            })
        }
    }

    fun updateSettings(block: GesturesPlugin.() -> Unit) = block()

    internal fun onTouchEvent(event: MotionEvent) = detectors.onTouchEvent(event)
}
