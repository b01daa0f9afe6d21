// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): the map
// view. A real Android view that draws no map, only a plain background and the attribution
// control. It owns the map (camera and style) and the plugins: the built-in ones (gestures,
// location component, compass, scale bar, logo, attribution) and those the app registers.
package com.mapbox.maps

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.maps.plugin.ContextBinder
import com.mapbox.maps.plugin.MapPlugin
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.attribution.AttributionPlugin
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.delegates.MapDelegateProvider
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.logo.LogoPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin

class MapView(context: Context, val mapInitOptions: MapInitOptions) : FrameLayout(context), MapPluginProviderDelegate {
    private val map = MapboxMap(this)
    private val delegateProvider = MapDelegateProvider(map)
    private val plugins = LinkedHashMap<String, Any>()
    private val gestures = GesturesPlugin(this)
    private val location = LocationComponentPlugin(context)
    private val attribution = AttributionPlugin(this)

    @get:JvmName("mapboxMap")
    val mapboxMap: MapboxMap get() = map

    init {
        setBackgroundColor(BACKGROUND)
        plugins[Plugin.GESTURES] = gestures
        plugins[Plugin.LOCATION] = location
        plugins[Plugin.ATTRIBUTION] = attribution
        plugins[Plugin.COMPASS] = CompassPlugin()
        plugins[Plugin.SCALEBAR] = ScaleBarPlugin()
        plugins[Plugin.LOGO] = LogoPlugin()
        addView(attribution.button)
    }

    fun getMapboxMap(): MapboxMap = map

    fun onStart() = location.onStart()

    fun onStop() {
        location.onStop()
        attribution.onStop()
    }

    /** Cleans up the app's plugins; the style turns invalid. */
    fun onDestroy() {
        location.onStop()
        plugins.values.filterIsInstance<MapPlugin>().forEach { it.cleanup() }
        map.destroy()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getPlugin(id: String): T? = plugins[id] as T?

    /**
     * Registers the plugin under its id: binds it to the context, hands it the map and initializes
     * it, in that order.
     */
    override fun createPlugin(plugin: Plugin) {
        val instance = when (plugin) {
            is Plugin.Custom -> plugin.instance
        }
        (instance as? ContextBinder)?.bind(context, null, resources.displayMetrics.density)
        plugins[plugin.id] = instance
        instance.onDelegateProvider(delegateProvider)
        instance.initialize()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestures.onTouchEvent(event)
        return true
    }

    private companion object {
        /** Plain land colour. */
        const val BACKGROUND = 0xFFE8E4DA.toInt()
    }
}
