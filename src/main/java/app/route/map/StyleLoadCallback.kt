package app.route.map

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.StyleInterface

// Mode 0 keeps the style once it is loaded; any other mode adds the given bitmap as a sprite.
class StyleLoadCallback(
    val plugin: SymbolLayerPlugin,
    val mode: Int
) : (Any) -> Unit {
    /**
     * The value must match the mode: a StyleInterface for mode 0, a Bitmap otherwise, or the cast
     * throws ClassCastException.
     */
    override operator fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val style = value as StyleInterface
                if (style.isStyleLoaded()) {
                    plugin.style = style
                }
            }

            else -> {
                val bitmap = value as Bitmap
                // This needs plugin.style to be set already, or the lateinit read throws.
                plugin.style.addImage("INDIVIDUAL_PATH_INFO_SPRITE_ID", bitmap)
            }
        }
    }
}
