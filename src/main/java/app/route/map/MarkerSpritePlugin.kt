/*
 * Registers start and destination marker images and one symbol layer on a map style, then shows a
 * location of a given type by running DestinationLoadAction on the main thread. bind supplies the
 * context used to load the drawables, and onDelegateProvider passes the style from getStyle on to
 * CallbackWrapper. Both lateinit fields must be set before initialize runs, or reading them
 * throws. The layer's look comes from RouteStyleLambda.SYMBOL_LAYER_STYLE, which takes each
 * feature's icon name from a property naming one of the registered images.
 */
package app.route.map

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.drawable.toBitmap
import app.database3.CallbackWrapper
import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.plugin.ContextBinder
import com.mapbox.maps.plugin.MapPlugin
import com.mapbox.maps.plugin.delegates.MapDelegateProvider
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.location.Coordinate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource

class MarkerSpritePlugin : MapPlugin, ContextBinder, DestinationInfo {
    lateinit var context: Context
    lateinit var style: StyleInterface

    override fun cleanup() {
        super<MapPlugin>.cleanup()
    }

    @Suppress("UNCHECKED_CAST")
    override fun initialize() {
        style.addSource(geoJsonSource("SYMBOL_SOURCE"))
        // The layer is added only when no layer with this id exists, so a second initialize on the
        // same style does not add a duplicate layer.
        if (style.getLayer("SYMBOL_LAYER") == null) {
            style.addLayer(
                symbolLayer(
                    "SYMBOL_LAYER",
                    "SYMBOL_SOURCE",
                    RouteStyleLambda.SYMBOL_LAYER_STYLE as Function1<SymbolLayerDsl, Unit>
                )
            )
        }

        // A null drawable skips that image, and toBitmap draws at the drawable's intrinsic size.
        // DEST_MARKER_SPRITE_ID is the value DEST_MARKER_STYLE and ANCHOR_BOTTOM_STYLE write into
        // FEATURE_PROPERTY_SPRITE_ID, which the layer reads as its icon name.
        ContextCompat.getDrawable(context, R.drawable.ic_marker_start)?.let {
            style.addImage("START_MARKER_SPRITE_ID", it.toBitmap())
        }

        ContextCompat.getDrawable(context, R.drawable.ic_marker_destination)?.let {
            style.addImage("DEST_MARKER_SPRITE_ID", it.toBitmap())
        }
    }

    /**
     * DestinationLoadAction is cast to the suspend block type withContext expects. The caller
     * suspends until the block finishes on the main dispatcher, and the block's result is dropped.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun showLocation(type: LocationType, coordinate: Coordinate) {
        // The style is touched on the main thread, like the map's own style calls.
        withContext(
            Dispatchers.Main,
            DestinationLoadAction(type, this, coordinate, null) as suspend CoroutineScope.() -> Any?,
        )
    }

    /**
     * Keeps only the context, which initialize needs to load drawables; attrs and density are
     * ignored.
     */
    override fun bind(context: Context, attrs: AttributeSet?, density: Float) {
        this.context = context
    }

    override fun onDelegateProvider(delegateProvider: MapDelegateProvider) {
        super<MapPlugin>.onDelegateProvider(delegateProvider)
        // This method never assigns style itself. Each style from getStyle goes to a
        // CallbackWrapper built around this plugin, so style is set only if that wrapper sets it.
        val callback = CallbackWrapper(this, 17)
        delegateProvider.getStyle { callback.invoke(it) }
    }
}
