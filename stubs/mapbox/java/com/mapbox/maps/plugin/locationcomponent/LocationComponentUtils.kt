// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): the
// location component of a map view. It draws no puck; while enabled and the map is started it
// follows the device's location through Android's LocationManager (every enabled provider, when
// the app holds the permission) and reports each new position to its listeners.
@file:JvmName("LocationComponentUtils")

package com.mapbox.maps.plugin.locationcomponent

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.PuckBearingSource
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import com.mapbox.maps.plugin.delegates.requirePlugin
import java.util.concurrent.CopyOnWriteArrayList

val MapPluginProviderDelegate.locationComponent: LocationComponentPlugin get() = requirePlugin(Plugin.LOCATION)

val MapPluginProviderDelegate.location: LocationComponentPlugin get() = locationComponent

val MapPluginProviderDelegate.location2: LocationComponentPlugin get() = locationComponent

/** The default puck: a dot, with a bearing arrow if withBearing. */
fun LocationComponentPlugin.createDefault2DPuck(context: Context, withBearing: Boolean = false) = LocationPuck2D(withBearing)

data class LocationPuck2D(val withBearing: Boolean)

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

class LocationComponentPlugin internal constructor(private val context: Context) {
    var enabled = false
        set(value) {
            field = value
            track()
        }
    var locationPuck: LocationPuck2D? = null
    var puckBearingEnabled = false
    var puckBearingSource = PuckBearingSource.HEADING
    var showAccuracyRing = false
    var accuracyRingColor = 0

    /** Where the puck is: the last location reported, or null before the first. */
    var indicatorPosition: Point? = null
        private set

    private val listeners = CopyOnWriteArrayList<OnIndicatorPositionChangedListener>()
    private val locationListener = LocationListener(::onLocation)
    private var started = false
    private var tracking = false

    fun updateSettings(block: LocationComponentPlugin.() -> Unit) = block()

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners += listener
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners -= listener
    }

    internal fun onStart() {
        started = true
        track()
    }

    internal fun onStop() {
        started = false
        track()
    }

    private fun track() {
        val manager = context.getSystemService(LocationManager::class.java) ?: return
        if (enabled && started && !tracking) {
            tracking = true
            for (provider in manager.getProviders(true)) {
                try {
                    manager.requestLocationUpdates(provider, 1000L, 0f, locationListener, Looper.getMainLooper())
                    manager.getLastKnownLocation(provider)?.let(::onLocation)
                } catch (e: SecurityException) {
                    // no location permission: the puck stays where it is
                }
            }
        } else if (tracking && !(enabled && started)) {
            tracking = false
            manager.removeUpdates(locationListener)
        }
    }

    private fun onLocation(location: Location) {
        val point = Point.fromLngLat(location.longitude, location.latitude)
        if (point == indicatorPosition) return
        indicatorPosition = point
        listeners.forEach { it.onIndicatorPositionChanged(point) }
    }
}
