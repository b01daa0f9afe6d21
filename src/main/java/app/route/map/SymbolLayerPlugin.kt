/*
 * Sets up marker images, two empty GeoJSON sources and two symbol layers on a map style, and shows
 * a footpath by running RouteLoadAction on the main thread. The style arrives through
 * onDelegateProvider and is kept only once it is loaded, while bind supplies the context for the
 * drawables. initialize reads both lateinit fields and throws if either is still unset. Both
 * layers draw from SYMBOL_SOURCE, and StyleLoadCallback can later add the
 * INDIVIDUAL_PATH_INFO_SPRITE_ID image to the stored style.
 */
package app.route.map

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.plugin.ContextBinder
import com.mapbox.maps.plugin.MapPlugin
import com.mapbox.maps.plugin.delegates.MapDelegateProvider
import app.routing.Footpath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import de.eos.uptrade.android.fahrinfo.hamburg.R
import androidx.core.content.ContextCompat
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource

class SymbolLayerPlugin : MapPlugin, ContextBinder, MapCameraEvent {
    lateinit var context: Context
    lateinit var style: StyleInterface

    override fun cleanup() {
        super<MapPlugin>.cleanup()
    }

    /**
     * Keeps only the context, which initialize uses to load drawables; attrs and density are
     * ignored.
     */
    override fun bind(context: Context, attrs: AttributeSet?, density: Float) {
        this.context = context
    }

    @Suppress("UNCHECKED_CAST")
    override fun initialize() {
        // The images are registered before the layers that name them. A null drawable skips that
        // image.
        ContextCompat.getDrawable(context, R.drawable.ic_marker_start)?.let {
            style.addImage("START_MARKER_SPRITE_ID", it.toBitmap())
        }

        ContextCompat.getDrawable(context, R.drawable.ic_marker_destination)?.let {
            style.addImage("DEST_MARKER_SPRITE_ID", it.toBitmap())
        }

        // Both sources start with no data; their features are supplied afterwards.
        style.addSource(geoJsonSource("SYMBOL_SOURCE"))
        style.addSource(geoJsonSource("ROUTE_LINE_SOURCE"))

        // The block is cast to the symbolLayer builder's type. Each layer is added only when its
        // id is absent, so a repeated initialize on the same style adds no second copy.
        val style1 = RouteStyleLambda.SYMBOL_LAYER_STYLE as Function1<SymbolLayerDsl, Unit>
        if (style.getLayer("SYMBOL_LAYER") == null) {
            style.addLayer(symbolLayer("SYMBOL_LAYER", "SYMBOL_SOURCE", style1))
        }

        // The second layer reads the same SYMBOL_SOURCE but takes its style from
        // IndividualPathSymbolStyle, passed in without a cast.
        val style2 = IndividualPathSymbolStyle
        if (style.getLayer("INDIVIDUAL_PATH_SYMBOL_LAYER") == null) {
            style.addLayer(symbolLayer("INDIVIDUAL_PATH_SYMBOL_LAYER", "SYMBOL_SOURCE", style2))
        }
    }

    /**
     * RouteLoadAction is cast to the suspend block type withContext takes. The caller suspends
     * until the block finishes on the main dispatcher, and its result is discarded.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun showFootpath(footpath: Footpath) {
        // The style is touched on the main thread, like MarkerSpritePlugin.showLocation.
        withContext(Dispatchers.Main, RouteLoadAction(footpath, this, null) as suspend CoroutineScope.() -> Any?)
    }

    override fun onDelegateProvider(delegateProvider: MapDelegateProvider) {
        super<MapPlugin>.onDelegateProvider(delegateProvider)
        // A style that has not finished loading is ignored and style stays unset. If initialize
        // runs before a loaded style arrives, reading style throws
        // UninitializedPropertyAccessException.
        delegateProvider.getStyle {
            if (it.isStyleLoaded()) {
                this.style = it
            }
        }
    }
}
