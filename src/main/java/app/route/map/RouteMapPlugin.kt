/*
 * Sets up the Mapbox style for showing a route. initialize adds two GeoJSON sources, line layers
 * for vehicle and individual paths, two symbol layers and three marker images. The context comes
 * from bind. style is lateinit and must be assigned before initialize or any RouteSourceUpdate
 * runs. onDelegateProvider passes a CallbackWrapper built from this plugin to getStyle.
 */
package app.route.map

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.drawable.toBitmap
import app.database3.CallbackWrapper
import androidx.core.content.ContextCompat
import app.device.isDarkMode as isNightMode
import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.ContextBinder
import com.mapbox.maps.plugin.MapPlugin
import com.mapbox.maps.plugin.delegates.MapDelegateProvider
import de.eos.uptrade.android.fahrinfo.hamburg.R

class RouteMapPlugin : MapMoveEvent, MapPlugin, ContextBinder {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException;
     * RouteSourceUpdate also reads it.
     */
    lateinit var style: StyleInterface
    lateinit var context: Context

    override fun bind(context: Context, attrs: AttributeSet?, v: Float) {
        this.context = context
    }

    override fun initialize() {
        style.addSource(geoJsonSource("ROUTE_LINE_SOURCE"))
        style.addSource(geoJsonSource("SYMBOL_SOURCE"))
        // Night mode is read once here and decides whether both border layers are added.
        val isNightMode = context.isNightMode()
        if (isNightMode) {
            // Each border layer is added just before its line layer, so it sits beneath that line.
            style.addLayer(lineLayer("ROUTE_VEHICLE_LINE_BORDER_LAYER", "ROUTE_LINE_SOURCE", RouteStyleLambda.OUTLINE_LINE_STYLE))
        }
        style.addLayer(lineLayer("ROUTE_VEHICLE_LINE_LAYER", "ROUTE_LINE_SOURCE", RouteStyleLambda.LINE_STYLE))
        if (isNightMode) {
            style.addLayer(lineLayer("ROUTE_INDIVIDUAL_LINE_BORDER_LAYER", "ROUTE_LINE_SOURCE", RouteStyleLambda.INDIVIDUAL_OUTLINE_LINE_STYLE))
        }
        style.addLayer(lineLayer("ROUTE_INDIVIDUAL_LINE_LAYER", "ROUTE_LINE_SOURCE", RouteStyleLambda.INDIVIDUAL_LINE_STYLE))
        // Symbol layers come after all line layers, so markers draw above the route; an existing
        // layer with the same id is not added again.
        if (style.getLayer("SYMBOL_LAYER") == null) {
            style.addLayer(
                symbolLayer("SYMBOL_LAYER", "SYMBOL_SOURCE", RouteStyleLambda.SYMBOL_LAYER_STYLE)
            )
        }
        if (style.getLayer("INDIVIDUAL_PATH_SYMBOL_LAYER") == null) {
            style.addLayer(
                symbolLayer("INDIVIDUAL_PATH_SYMBOL_LAYER", "SYMBOL_SOURCE", IndividualPathSymbolStyle)
            )
        }
        // If a drawable cannot be loaded, its image is skipped, and features that name that sprite
        // id have no icon.
        ContextCompat.getDrawable(context, R.drawable.ic_marker_start)?.apply {
            style.addImage("START_MARKER_SPRITE_ID", toBitmap())
        }
        ContextCompat.getDrawable(context, R.drawable.ic_marker_change)?.apply {
            style.addImage("CHANGE_MARKER_SPRITE_ID", toBitmap())
        }
        ContextCompat.getDrawable(context, R.drawable.ic_marker_destination)?.apply {
            style.addImage("DEST_MARKER_SPRITE_ID", toBitmap())
        }
    }

    override fun onDelegateProvider(delegateProvider: MapDelegateProvider) {
        super.onDelegateProvider(delegateProvider)
        // The meaning of 18 is not shown here and is passed as given.
        delegateProvider.getStyle(CallbackWrapper(this, 18))
    }


}
