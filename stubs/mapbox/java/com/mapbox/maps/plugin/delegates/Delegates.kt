// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): what a
// map view and its map give their plugins and the plugins' users.
package com.mapbox.maps.plugin.delegates

import android.content.Context
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.attribution.Attribution
import com.mapbox.maps.plugin.attribution.AttributionParserConfig
import java.util.Locale

/** Finds and registers plugins: the map view and its map both do. */
interface MapPluginProviderDelegate {
    fun <T> getPlugin(id: String): T?

    fun createPlugin(plugin: Plugin)
}

internal fun <T> MapPluginProviderDelegate.requirePlugin(id: String): T =
    getPlugin<T>(id) ?: error("No plugin $id on this map")

/** The map, as a plugin sees it. */
class MapDelegateProvider internal constructor(private val map: MapboxMap) {
    /** Calls back with the style, now if it is loaded, else once it is. */
    fun getStyle(callback: (StyleInterface) -> Any?) = map.getStyle { callback(it) }
}

/** Whether the map may collect usage data; the stand-in sends none anywhere. */
class MapTelemetry internal constructor() {
    private var requested = true
    private var sessionRunning = true

    /** Records the user's choice; a session already running goes on. */
    fun setUserTelemetryRequestState(enabled: Boolean) {
        requested = enabled
    }

    fun getUserTelemetryRequestState() = requested

    fun disableTelemetrySession() {
        sessionRunning = false
    }

    fun isTelemetrySessionRunning() = sessionRunning
}

/** What the attribution control shows: the map's sources, its telemetry, a feedback link. */
class MapAttributionDelegate internal constructor(private val map: MapboxMap) {
    private val telemetry = MapTelemetry()

    fun telemetry() = telemetry

    /**
     * The entries config asks for: the style as the map's data source (linked when it is on the
     * web), the telemetry state (no link) and the feedback entry (url "feedback").
     */
    fun parseAttributions(context: Context, config: AttributionParserConfig): List<Attribution> = buildList {
        val sign = if (config.withCopyrightSign) "© " else ""
        map.style?.styleUri?.takeIf { config.withStyle && it.isNotBlank() }?.let { uri ->
            add(Attribution(sign + uri.substringAfter("://"), if (uri.startsWith("http")) uri else ""))
        }
        if (config.withTelemetry) {
            add(Attribution("Telemetry: " + if (telemetry.getUserTelemetryRequestState()) "on" else "off", ""))
        }
        if (config.withFeedback) add(Attribution("Improve this map", "feedback"))
    }

    /** A geo: link to the place the camera shows, for map feedback. */
    fun buildMapBoxFeedbackUrl(context: Context): String {
        val camera = map.cameraState
        val center = camera.center!!
        return String.format(Locale.ROOT, "geo:%.6f,%.6f?z=%d", center.latitude(), center.longitude(), camera.zoom!!.toInt())
    }
}
